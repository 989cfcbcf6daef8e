/*
 * Shows a tarot reading result screen from data handed over in the launching Intent. onCreate
 * first copies the extras into fields through getData, then initView reads those fields to fill
 * the header, place the chosen card images through cardImgSet and fill one or two interpretation
 * blocks, branching on the subject's btype and on resultNum. The activity is also the listener for
 * its close, story and share buttons. onClick either finishes, opens StoryActivity with the first
 * selected card, or sends a share chooser.
 */
package com.welvevio.sh.unsecalendar.a05_result;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.welvevio.sh.unsecalendar.R;
import com.welvevio.sh.unsecalendar.a06_story.StoryActivity;
import com.welvevio.sh.unsecalendar.util.data.SelectedSubject;
import com.welvevio.sh.unsecalendar.util.retrofit.result.tarot.TarotJson;

public class TarotResultActivity extends AppCompatActivity implements View.OnClickListener {

    //Intent Data
    private SelectedSubject selectedSubject;
    /**
     * Card numbers as strings, read by cardImgSet. Index 0 is also what the story button sends,
     * and the A200/A205 branch reads indices 0 to 2, so that type needs at least three entries.
     */
    private String[] selectedCardNum; //스토리텔링에 필요한 카드넘버 포함
    private TarotJson result;
    /**
     * Defaults to 0 when the extra is absent, which for btype A212 or A214 selects the two-block
     * layout.
     */
    private int resultNum;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.a05_act_tarot_result);

        // Must run before initView, which dereferences selectedSubject, selectedCardNum and result
        // without null checks.
        getData();
        initView();
    }


    private void getData() {
        // A missing extra gives null here rather than failing, and the failure then shows up in
        // initView as a NullPointerException.
        selectedSubject = (SelectedSubject) getIntent().getSerializableExtra("selectedSubject");
        selectedCardNum = getIntent().getStringArrayExtra("selectedCardNum");
        result = (TarotJson) getIntent().getSerializableExtra("result");
        resultNum = getIntent().getIntExtra("resultNum", 0);
    }


    private void initView() {

        LinearLayout ll_content2 = findViewById(R.id.ll_content2);
        TextView tv_title = findViewById(R.id.tv_title);
        TextView tv_description = findViewById(R.id.tv_description);
        TextView tv_title1 = findViewById(R.id.tv_title1);
        TextView tv_content1 = findViewById(R.id.tv_content1);
        TextView tv_content2 = findViewById(R.id.tv_content2);
        ImageView subject = findViewById(R.id.subjectImg);
        ImageView card1 = findViewById(R.id.card1);
        ImageView card2 = findViewById(R.id.card2);
        ImageView card3 = findViewById(R.id.card3);
        ImageView btn_close = findViewById(R.id.btn_close);
        ImageView btn_story = findViewById(R.id.btn_story);
        ImageView share = findViewById(R.id.share);

        // One listener serves all three buttons, and onClick tells them apart by view id.
        btn_close.setOnClickListener(this);
        btn_story.setOnClickListener(this);
        share.setOnClickListener(this);

        //상단 타이틀 이미지 텍스트 삽입
        tv_title.setText(selectedSubject.getTitle());
        tv_description.setText(selectedSubject.getDescription());
        subject.setImageResource(selectedSubject.getResultImg());

        //카드이미지 삽입
        switch (selectedSubject.getBtype()) {
            // Three-card types put the first selected card in the middle slot, the second on the
            // left and the third on the right, so {"4","12","0"} shows 12, 4, 0.
            case "A200":
            case "A205":
                cardImgSet(card1, selectedCardNum[1]);
                cardImgSet(card2, selectedCardNum[0]);
                cardImgSet(card3, selectedCardNum[2]);
                break;
            // Every other btype fills only the middle slot from index 0, and card1 and card3 keep
            // whatever image the layout gives them.
            default:
                cardImgSet(card2, selectedCardNum[0]);
                break;
        }

        //카드 해석 텍스트 삽입
        //뷰자체에 박혀있는 개수는 2개
        switch (selectedSubject.getBtype()) {
            case "A212":
            case "A214":
                // resultNum 0 shows both interpretation texts, cons1 and cons2. Any other value
                // falls back to the single-block form used by the default branch.
                if (resultNum == 0) {
                    tv_content1.setText(result.getTarotresult().getCons1());
                    tv_content2.setText(result.getTarotresult().getCons2());

                } else {
                    // Hiding the second container and the first title leaves only tv_content1 on
                    // screen.
                    ll_content2.setVisibility(View.GONE);
                    tv_title1.setVisibility(View.GONE);
                    tv_content1.setText(result.getTarotresult().getCons1());
                }
                break;
            default:
                ll_content2.setVisibility(View.GONE);
                tv_title1.setVisibility(View.GONE);
                tv_content1.setText(result.getTarotresult().getCons1());
        }

    }


    //카드이미지 일률적으로 적용해주기
    public void cardImgSet(ImageView cardImage, String cardNum) {

        // Maps the plain strings "0" to "21" onto card_00 to card_21. Any other value, such as
        // "05" or "22", leaves the image unchanged. A null cardNum throws NullPointerException in
        // a String switch.
        switch (cardNum) {

            case "0":
                cardImage.setImageResource(R.drawable.card_00);
                break;
            case "1":
                cardImage.setImageResource(R.drawable.card_01);
                break;
            case "2":
                cardImage.setImageResource(R.drawable.card_02);
                break;
            case "3":
                cardImage.setImageResource(R.drawable.card_03);
                break;
            case "4":
                cardImage.setImageResource(R.drawable.card_04);
                break;
            case "5":
                cardImage.setImageResource(R.drawable.card_05);
                break;
            case "6":
                cardImage.setImageResource(R.drawable.card_06);
                break;
            case "7":
                cardImage.setImageResource(R.drawable.card_07);
                break;
            case "8":
                cardImage.setImageResource(R.drawable.card_08);
                break;
            case "9":
                cardImage.setImageResource(R.drawable.card_09);
                break;
            case "10":
                cardImage.setImageResource(R.drawable.card_10);
                break;
            case "11":
                cardImage.setImageResource(R.drawable.card_11);
                break;
            case "12":
                cardImage.setImageResource(R.drawable.card_12);
                break;
            case "13":
                cardImage.setImageResource(R.drawable.card_13);
                break;
            case "14":
                cardImage.setImageResource(R.drawable.card_14);
                break;
            case "15":
                cardImage.setImageResource(R.drawable.card_15);
                break;
            case "16":
                cardImage.setImageResource(R.drawable.card_16);
                break;
            case "17":
                cardImage.setImageResource(R.drawable.card_17);
                break;
            case "18":
                cardImage.setImageResource(R.drawable.card_18);
                break;
            case "19":
                cardImage.setImageResource(R.drawable.card_19);
                break;
            case "20":
                cardImage.setImageResource(R.drawable.card_20);
                break;
            case "21":
                cardImage.setImageResource(R.drawable.card_21);
                break;

        }

    }


    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.btn_close){
            finish();

        }else if(view.getId() == R.id.btn_story){
            Intent intent = new Intent(TarotResultActivity.this, StoryActivity.class);// 데이터 전달하기
            // Only the first selected card is handed on, under the key storytellingCard.
            intent.putExtra("storytellingCard", selectedCardNum[0]);
            startActivity(intent); // 액티비티 호출

        }else if (view.getId() == R.id.share){ // 공유버튼 눌렀을때
            Intent share = new Intent();
            share.setAction(Intent.ACTION_SEND);
            // The shared content is a fixed plain-text store link, not anything from the reading.
            share.putExtra(Intent.EXTRA_TEXT, "https://play.google.com/store/apps/details?id=com.welvevio.sh.unsecalendar");
            share.setType("text/plain");
            // A null chooser title lets the system use its default heading.
            startActivity(Intent.createChooser(share,null));
        }
    }
}
