/*
 * Runs the card pick step: it reads the subject from the launching intent, deals 22 face-down
 * cards whose faces come from a shuffled list of the indices 0–21, and lets the user reveal cards
 * one at a time. getData must run before initView, since initView reads selectedSubject and
 * cardCnt, and the picks read the shuffled list. Each tap flips a card, records the number under
 * it in selectedCardNum and disables that card. When the required count is reached (three for
 * btypes A200 and A205, one otherwise), every card is locked and LoadingActivity is started after
 * a short delay.
 */
package com.welvevio.sh.unsecalendar.a03_cardselect;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.welvevio.sh.unsecalendar.R;
import com.welvevio.sh.unsecalendar.a04_loading.LoadingActivity;
import com.welvevio.sh.unsecalendar.util.data.SelectedSubject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Objects;

public class CardSelectActivity extends AppCompatActivity implements View.OnClickListener {
    /**
     * Number of cards the user must pick; set once in getData from the btype and used as the
     * length of selectedCardNum.
     */
    private int cardCnt;

    private SelectedSubject selectedSubject;
    /**
     * Passed on unchanged to LoadingActivity as "position"; it is 0 when the launching intent has
     * no such extra.
     */
    private int resultPosition;
    /**
     * Card numbers ("0" to "21") in the order they were picked; a slot stays null until its pick
     * happens.
     */
    private String[] selectedCardNum;

    //하단 22개 카드 뒷면
    private final ImageButton[] card_btn = new ImageButton[22];
    /**
     * Same order as card_btn, so card_btn[i], card_btn_id[i] and list.get(i) all describe the same
     * on-screen slot i.
     */
    private final Integer[] card_btn_id = {
            R.id.tarotcard1, R.id.tarotcard2, R.id.tarotcard3, R.id.tarotcard4, R.id.tarotcard5,
            R.id.tarotcard6, R.id.tarotcard7, R.id.tarotcard8, R.id.tarotcard9, R.id.tarotcard10,
            R.id.tarotcard11, R.id.tarotcard12, R.id.tarotcard13, R.id.tarotcard14, R.id.tarotcard15,
            R.id.tarotcard16, R.id.tarotcard17, R.id.tarotcard18, R.id.tarotcard19, R.id.tarotcard20,
            R.id.tarotcard21, R.id.tarotcard22};

    //카드 이름
    public String[] cardname = {"바보", "마법사", "여사제", "여황제", "황제", "교황",
            "연인", "전차", "용기", "은둔자", "운명의 수레바퀴",
            "정의", "거꾸로 매달린 남자", "죽음", "절제", "악마",
            "타워", "별", "달", "태양", "심판", "월드"};

    //랜덤으로 섞을 카드 index배열 리스트
    private final ArrayList<String> list = new ArrayList<>(22);
    /**
     * Picks made so far; the shuffle button is honoured only while this is still 0.
     */
    private int selectCardCount = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.a03_act_cardselect);

        getData();
        initView();

    }

    private void getData(){
        Intent intent = getIntent();
        resultPosition = intent.getIntExtra("position", 0);

        selectedSubject = (SelectedSubject)getIntent().getSerializableExtra("selectedSubject");
        // requireNonNull makes a missing btype throw at once. For example, "A205" gives cardCnt 3
        // and three slots in selectedCardNum, and "A101" gives one.
        switch(Objects.requireNonNull(selectedSubject.getBtype())) {
            case "A200":
            case "A205":
                cardCnt = 3;
                break;
            default:
                cardCnt = 1;
                break;
        }
        selectedCardNum = new String[cardCnt];

        // Slot i later shows card Integer.parseInt(list.get(i)). The numbers are kept as strings
        // because cardImgSet and the extra sent on use that form.
        for (int i = 0; i < card_btn.length; i++) {
            list.add(Integer.toString(i));
        }
        Collections.shuffle(list);
        Log.e("카드 랜덤 배열", list.toString());
    }

    private void initView(){
        TextView tvTitle = findViewById(R.id.tv_title);
        TextView tvDescription = findViewById(R.id.tv_description);
        TextView tvCardCount = findViewById(R.id.tv_cardCount);
        ImageView btnClose = findViewById(R.id.btn_close);
        ImageView subjectImg = findViewById(R.id.subjectImg);
        TextView shuffleBtn = findViewById(R.id.shuffle);

        btnClose.setOnClickListener(this);
        shuffleBtn.setOnClickListener(this);

        // Every card tap is routed through onClick; this relies on card_btn_id having as many
        // entries as card_btn.
        for (int i = 0; i < card_btn.length; i++) {
            card_btn[i] = findViewById(card_btn_id[i]);
            card_btn[i].setOnClickListener(this);
        }

        tvTitle.setText(selectedSubject.getTitle());
        tvDescription.setText(selectedSubject.getDescription());
        tvCardCount.setText(cardCnt+"장");
        subjectImg.setImageResource(selectedSubject.getResultImg());
        // Plays the deal animation once on entry; the list was already shuffled in getData.
        shuffleAni();
    }

    //카드 셔플 애니
    private void shuffleAni(){
        // Each card gets two animators: one squeezes scaleX from 1 to 0, and its end listener
        // starts the second, which widens the card back to 1, so it seems to flip in place.
        ObjectAnimator[] shuffle = new ObjectAnimator[card_btn.length];
        ObjectAnimator[] shuffle_re = new ObjectAnimator[card_btn.length];

        for (int i = 0; i < card_btn.length; i++) {
            shuffle[i] = ObjectAnimator.ofFloat(card_btn[i], "scaleX", 1f, 0f);
            shuffle_re[i] = ObjectAnimator.ofFloat(card_btn[i], "scaleX", 0f, 1f);
            shuffle[i].setInterpolator(new DecelerateInterpolator());
            shuffle_re[i].setInterpolator(new AccelerateDecelerateInterpolator());
            // Staggers the cards by 25 ms per index, so card 0 starts at once and card 21 after
            // 525 ms. The delay on shuffle_re also applies when the listener starts it.
            shuffle[i].setStartDelay(i * 25);
            shuffle_re[i].setStartDelay(i * 25);
            int pos = i;
            shuffle[i].addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    super.onAnimationEnd(animation);
                    shuffle_re[pos].start();
                }
            });
            shuffle[i].start();
        }
    }

    //선택한 카드 애니
    private void selectCardAni(int selectedCardPos){
        // The same two-stage flip as shuffleAni, but for one card and without delay. The face is
        // set when scaleX reaches 0, so the swap from back to face is not seen.
        ObjectAnimator shuffle = ObjectAnimator.ofFloat(card_btn[selectedCardPos], "scaleX", 1f, 0f);
        ObjectAnimator shuffle_re = ObjectAnimator.ofFloat(card_btn[selectedCardPos], "scaleX", 0f, 1f);
        shuffle.setInterpolator(new DecelerateInterpolator());
        shuffle_re.setInterpolator(new AccelerateDecelerateInterpolator());
        shuffle.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                // Reads list when the first half ends, not at the tap; shuffling is refused once a
                // card has been picked, so list is the same as at the tap.
                cardImgSet(card_btn[selectedCardPos], list.get(selectedCardPos));
                shuffle_re.start();
            }
        });
        shuffle.start();
    }

    /**
     * Maps a card number to its face drawable; for example, "7" gives card_07. A string outside
     * "0" to "21" matches no case and leaves the image unchanged.
     */
    public void cardImgSet(ImageView cardImage, String cardNum) {
        switch (cardNum) {
            case "0":   cardImage.setImageResource(R.drawable.card_00);     break;
            case "1":   cardImage.setImageResource(R.drawable.card_01);     break;
            case "2":   cardImage.setImageResource(R.drawable.card_02);     break;
            case "3":   cardImage.setImageResource(R.drawable.card_03);     break;
            case "4":   cardImage.setImageResource(R.drawable.card_04);     break;
            case "5":   cardImage.setImageResource(R.drawable.card_05);     break;
            case "6":   cardImage.setImageResource(R.drawable.card_06);     break;
            case "7":   cardImage.setImageResource(R.drawable.card_07);     break;
            case "8":   cardImage.setImageResource(R.drawable.card_08);     break;
            case "9":   cardImage.setImageResource(R.drawable.card_09);     break;
            case "10":  cardImage.setImageResource(R.drawable.card_10);     break;
            case "11":  cardImage.setImageResource(R.drawable.card_11);     break;
            case "12":  cardImage.setImageResource(R.drawable.card_12);     break;
            case "13":  cardImage.setImageResource(R.drawable.card_13);     break;
            case "14":  cardImage.setImageResource(R.drawable.card_14);     break;
            case "15":  cardImage.setImageResource(R.drawable.card_15);     break;
            case "16":  cardImage.setImageResource(R.drawable.card_16);     break;
            case "17":  cardImage.setImageResource(R.drawable.card_17);     break;
            case "18":  cardImage.setImageResource(R.drawable.card_18);     break;
            case "19":  cardImage.setImageResource(R.drawable.card_19);     break;
            case "20":  cardImage.setImageResource(R.drawable.card_20);     break;
            case "21":  cardImage.setImageResource(R.drawable.card_21);     break;
        }
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.btn_close) {
            finish();
        }else if(view.getId() == R.id.shuffle){
            // After the first pick only a toast is shown, and list keeps its order.
            if(selectCardCount > 0){
                Toast toast = Toast.makeText(getApplicationContext(), "카드 섞기는 카드 선택전에 가능해요.", Toast.LENGTH_SHORT);
                toast.show();
            //카드 섞기 버튼 클릭했을 때.
            }else if(selectCardCount == 0){
                // shuffleAni does not read list, and faces are drawn only on a pick, so the order
                // of these two calls does not change what is shown.
                shuffleAni();
                Collections.shuffle(list);
                Log.e("카드 섞은 뒤 배열", list.toString());
            }
        }
        //모든 버튼이 여기에 걸릴 수 있으므로 하단 카드 클릭 했을때.
        for (int i = 0; i < card_btn_id.length; i++) {
            // A match means slot i was tapped. The close and shuffle ids match no slot, so for
            // them this loop does nothing.
            if (view.getId() == card_btn_id[i]) {
                selectCardAni(i);
                // For example, if list.get(i) is "7", the toast shows cardname[7] followed by "
                // 카드".
                Toast toast = Toast.makeText(getApplicationContext(), cardname[Integer.parseInt(list.get(i))] + " 카드", Toast.LENGTH_SHORT);
                toast.show();
                selectCardCount++;
                // Disabling the slot stops the same card from being picked twice.
                card_btn[i].setEnabled(false);
                // Stores the pick at index selectCardCount - 1, so picks are kept in tap order.
                switch (selectCardCount) {
                    case 1:
                        selectedCardNum[0] = list.get(i);
                        break;
                    case 2:
                        selectedCardNum[1] = list.get(i);
                        break;
                    case 3:
                        selectedCardNum[2] = list.get(i);
                        break;
                    case 4:
                        selectedCardNum[3] = list.get(i);
                        break;
                    case 5:
                        selectedCardNum[4] = list.get(i);
                        break;
                }
                Log.e("선택한 카드", Arrays.toString(selectedCardNum));
                // Once the last required card is picked, every slot is disabled, so no further tap
                // can arrive while the delayed start is pending.
                if(selectCardCount == selectedCardNum.length) {
                    for(ImageButton button : card_btn) {
                        button.setEnabled(false);
                    }
                    Intent intent = new Intent(this, LoadingActivity.class);
                    Handler hd = new Handler(Looper.getMainLooper());
                    // Waits 1.5 s so the last flip and its toast can play. finish() then removes
                    // this screen from the back stack.
                    hd.postDelayed(() -> {
                        intent.putExtra("position", resultPosition);
                        intent.putExtra("selectedSubject", selectedSubject);
                        // LoadingActivity reads this as a String array. No selectYear, selectMonth
                        // or selectDay extras are sent from here, so it reads them as 0.
                        intent.putExtra("selectedCardNum", selectedCardNum);
                        startActivity(intent);
                        overridePendingTransition(R.anim.fade, R.anim.hold);
                        finish();
                    }, 1500);
                }
            }
        }
    }
}
