/*
 * Shows one card's image and storytelling text, chosen by the card number string passed in the
 * launching Intent under the extra "storytellingCard". onCreate inflates the layout, getData
 * copies that extra into storytellingCard, and initView uses it twice. cardImgSet maps it to a
 * drawable, and a lookup over entries built from StorytellingDataRaw picks the matching one to
 * fill four TextViews. getData must run before initView, because both steps read the field it
 * sets.
 */
package com.welvevio.sh.unsecalendar.a06_story;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.welvevio.sh.unsecalendar.R;
import com.welvevio.sh.unsecalendar.a06_story.storytellingdata.StorytellingData;
import com.welvevio.sh.unsecalendar.a06_story.storytellingdata.StorytellingDataRaw;

import java.util.ArrayList;

public class StoryActivity extends AppCompatActivity implements View.OnClickListener {

    private String storytellingCard;
    /**
     * Filled by initView with one entry per raw card, in raw array order. The selection loop
     * indexes it in step with the raw cardNum array.
     */
    ArrayList<StorytellingData> storytellingDatas = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.a06_act_story);

        // Order matters: storytellingCard stays null until getData runs, and a null value makes
        // cardImgSet throw.
        getData();
        initView();

    }
    private void getData() {
        Intent intent = getIntent();
        // getStringExtra returns null when the extra is absent.
        storytellingCard = intent.getStringExtra("storytellingCard");
    }

    public void initView() {
        //카드 이미지 매핑
        ImageView selectcardimg = findViewById(R.id.selectcardimg);
        cardImgSet(selectcardimg, storytellingCard);
        ImageView btn_close = findViewById(R.id.btn_close);
        btn_close.setOnClickListener(view -> {
            finish();
        });

        final StorytellingDataRaw storytellingRaw = new StorytellingDataRaw();

        // The raw arrays are read as parallel columns. Every index i of cardNum must also exist in
        // cardName, cardStorytelling, cardKeyword and cardDefine, or this loop throws
        // ArrayIndexOutOfBoundsException.
        for (int i = 0; i < storytellingRaw.cardNum.length; i++) {

            StorytellingData storytellingData = new StorytellingData();
            storytellingData.setCardNum(storytellingRaw.cardNum[i]);
            storytellingData.setCardName(storytellingRaw.cardName[i]);
            storytellingData.setCardStorytelling(storytellingRaw.cardStorytelling[i]);
            storytellingData.setCardKeyword(storytellingRaw.cardKeyword[i]);
            storytellingData.setCardDefine(storytellingRaw.cardDefine[i]);

            storytellingDatas.add(storytellingData);
        }

        // Kept when no entry matches, so the views below are then filled from a freshly
        // constructed StorytellingData rather than from card data.
        StorytellingData storytellingData = new StorytellingData();
        //넘어온 카드 번호에 맞는 스토리텔링 데이터 선택
        for (int i =0; i<storytellingRaw.cardNum.length; i++){
            // Exact string comparison with no break, so if several entries share a number, the
            // last one wins. For an extra of "7", the entry whose cardNum is "7" is chosen,
            // matching the card_07 image set above.
            if(storytellingDatas.get(i).getCardNum().equals(storytellingCard)){
                storytellingData = storytellingDatas.get(i);
            }
        }

        TextView story = findViewById(R.id.story);
        TextView keyword = findViewById(R.id.keyword);
        TextView define = findViewById(R.id.define);
        TextView storytitle = findViewById(R.id.storytitle);

        story.setText(storytellingData.getCardStorytelling());
        keyword.setText(storytellingData.getCardKeyword());
        define.setText(storytellingData.getCardDefine());
        // The title is the card name followed by a fixed Korean suffix.
        storytitle.setText(storytellingData.getCardName() + " 카드의 스토리텔링");
    }
    /**
     * Matches only the exact strings "0" to "21". Any other value, such as "00" or "22", leaves
     * the image unchanged. A null cardNum throws NullPointerException.
     */
    public void cardImgSet(ImageView cardImage, final String cardNum) {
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
        // Only btn_close is handled and closes the screen; any other clicked id does nothing.
        int id = view.getId();
        if (id == R.id.btn_close) {
            finish();
        }
    }
}
