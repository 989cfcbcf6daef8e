/*
 * Shows the result screen for one chosen subject. It reads the subject, a deserialized result
 * object and an index from the launching Intent, and the user's stored name and birth date from
 * SharedPreferences. It then fills a fixed header and reveals only the body views that subject
 * needs. onCreate must call getData before initView, because initView and setUnseView read the
 * fields getData sets. setUnseView branches on the subject's btype code and, for several codes, on
 * resultNum, choosing among a text block, a RecyclerView list fed through ResultRvAdapter,
 * percentage bars, numbered balls and an icon.
 */
package com.welvevio.sh.unsecalendar.a05_result;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.welvevio.sh.unsecalendar.R;
import com.welvevio.sh.unsecalendar.a01_main.MainActivity;
import com.welvevio.sh.unsecalendar.a05_result.rv.ResultRvAdapter;
import com.welvevio.sh.unsecalendar.util.data.SelectedSubject;
import com.welvevio.sh.unsecalendar.util.retrofit.result.unse.UnseJson;

/**
 * Registers itself as the click listener for both the close and share buttons, so onClick tells
 * them apart by view id.
 */
public class UnseResultActivity extends AppCompatActivity implements View.OnClickListener {

    /**
     * Read from SharedPreferences in getData and null if never stored. It is shown in the header
     * and is also the replacement text that replaceString inserts into server text.
     */
    private String name;
    /**
     * Birth date parts, defaulting to 1990, 1 and 1 when absent. lunar is used as an index into
     * MainActivity.s_data_lunar and defaults to 0.
     */
    private int year, month, day, lunar;
    /**
     * Supplies the title, description and result image, and the btype code that picks the branch
     * in setUnseView.
     */
    private SelectedSubject selectedSubject;
    /**
     * Holds one sub-result per btype code; setUnseView reads only the one whose getter matches the
     * subject's code.
     */
    private UnseJson result;
    /**
     * Defaults to 0 when the extra is missing. Its meaning depends on btype: for A027, A103 and
     * some A101 values it indexes arraydata, while for A104 values from 3 up it selects a month
     * entry offset by three.
     */
    private int resultNum;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set first, because initView looks up views with findViewById, which
        // finds nothing before a content view exists.
        setContentView(R.layout.a05_act_unse_result);
        getData();
        initView();
    }

    /**
     * Collects the three Intent extras and the stored profile. The preferences file is named after
     * the app_name string resource, so it must match the name used by whatever wrote the profile;
     * each missing key falls back to the default given here.
     */
    private void getData() {
        // Both objects are read with getSerializableExtra and cast. A missing key yields null,
        // which initView and setUnseView then dereference.
        selectedSubject = (SelectedSubject) getIntent().getSerializableExtra("selectedSubject");
        result = (UnseJson) getIntent().getSerializableExtra("result");
        resultNum = getIntent().getIntExtra("resultNum", 0);
        SharedPreferences data = getSharedPreferences(getString(R.string.app_name), MODE_PRIVATE);
        name = data.getString("name", null);
        year = data.getInt("year", 1990);
        month = data.getInt("month", 1);
        day = data.getInt("day", 1);
        lunar = data.getInt("lunar", 0);
    }

    /**
     * Fills the header from the subject and the profile, wires both buttons to this activity, then
     * hands the body to setUnseView.
     */
    private void initView() {
        TextView title = findViewById(R.id.tv_title);
        TextView description = findViewById(R.id.tv_description);
        TextView name_txt = findViewById(R.id.tv_name);
        TextView date = findViewById(R.id.tv_date);
        ImageView subjectImg = findViewById(R.id.subjectImg);
        ImageView closeBtn = findViewById(R.id.btn_close);
        ImageView shareBtn = findViewById(R.id.share);
        closeBtn.setOnClickListener(this);
        shareBtn.setOnClickListener(this);

        title.setText(selectedSubject.getTitle());
        description.setText(selectedSubject.getDescription());
        name_txt.setText(name);
        // Builds the birth-date line. The lunar index picks a label from
        // MainActivity.s_data_lunar, followed by a space and the year, month and day, each with
        // its own suffix. With the defaults, this gives the label at index 0, then 1990, 1 and 1
        // with their suffixes. lunar must stay inside that array's bounds.
        date.setText(MainActivity.s_data_lunar[lunar] + " " + year + "년 " + month + "월 " + day + "일");
        subjectImg.setImageResource(selectedSubject.getResultImg());

        setUnseView();
    }

    /**
     * Looks up every optional body view first. Each view is made visible only in the branches that
     * use it; views left untouched keep the visibility the layout gives them.
     */
    private void setUnseView() {
        LinearLayout graph1 = findViewById(R.id.ll_graph1);
        TextView graph1percent = findViewById(R.id.ll_graph1_percent);
        ProgressBar graph1bar = findViewById(R.id.ll_graph1_graph);
        LinearLayout graph2 = findViewById(R.id.ll_graph2);
        TextView graph2percent1 = findViewById(R.id.ll_graph2_percent1);
        TextView graph2percent2 = findViewById(R.id.ll_graph2_percent2);
        ProgressBar graph2bar1 = findViewById(R.id.ll_graph2_graph1);
        ProgressBar graph2bar2 = findViewById(R.id.ll_graph2_graph2);
        RelativeLayout rl_image = findViewById(R.id.rl_image);
        ImageView result_icon = findViewById(R.id.result_icon);
        TextView starName = findViewById(R.id.tv_starName);
        TextView content = findViewById(R.id.tv_content);
        RecyclerView contentRv = findViewById(R.id.rv);
        // One adapter, built from this context, the btype and resultNum, serves every branch, but
        // it is attached to the RecyclerView only in the branches that fill it. Each addItem call
        // passes a title, a body and a color value, and any of them may be null here.
        ResultRvAdapter adapter = new ResultRvAdapter(this, selectedSubject.getBtype(), resultNum);
        LinearLayout llLotto = findViewById(R.id.ll_lotto);

        // A subject code that matches no case leaves the whole body in its layout state.
        switch (selectedSubject.getBtype()) {
            // For A027 the text block always shows the arraydata entry at resultNum. Values 0, 3
            // and 7 add one more widget; other values show the text alone.
            case "A027":
                content.setVisibility(View.VISIBLE);
                content.setText(replaceString(result.getA027unseresult().getArraydata().get(resultNum).getCons()));

                switch (resultNum) {
                    case 0:
                        graph1.setVisibility(View.VISIBLE);
                        // todayjisu is a numeric string used both as the bar's progress and as its
                        // label. For example, "72" sets progress 72 and shows 72. parseInt throws
                        // NumberFormatException on anything that is not an integer.
                        graph1bar.setProgress(Integer.parseInt(result.getA027unseresult().getTodayjisu()));
                        graph1percent.setText(result.getA027unseresult().getTodayjisu());
                        break;
                    case 3:
                        llLotto.setVisibility(View.VISIBLE);
                        // Ten ball views are filled in order from lottonum, so that list needs at
                        // least ten entries.
                        Integer[] idList = new Integer[]{R.id.lotto1, R.id.lotto2, R.id.lotto3, R.id.lotto4, R.id.lotto5, R.id.lotto6,
                                R.id.lotto7, R.id.lotto8, R.id.lotto9, R.id.lotto10};
                        TextView[] txtViewList = new TextView[idList.length];
                        for (int i = 0; i < idList.length; i++) {
                            txtViewList[i] = findViewById(idList[i]);
                            txtViewList[i].setText(result.getA027unseresult().getLottonum().get(i));
                            // Each number gets a background by band of ten. For example, 7 takes
                            // ball 01, 23 takes ball 03 and 41 takes ball 05. Every entry must
                            // parse as an integer.
                            if (Integer.parseInt(result.getA027unseresult().getLottonum().get(i)) < 10) txtViewList[i].setBackgroundResource(R.drawable.lotto_ball_01);
                            else if (Integer.parseInt(result.getA027unseresult().getLottonum().get(i)) < 20) txtViewList[i].setBackgroundResource(R.drawable.lotto_ball_02);
                            else if (Integer.parseInt(result.getA027unseresult().getLottonum().get(i)) < 30) txtViewList[i].setBackgroundResource(R.drawable.lotto_ball_03);
                            else if (Integer.parseInt(result.getA027unseresult().getLottonum().get(i)) < 40) txtViewList[i].setBackgroundResource(R.drawable.lotto_ball_04);
                            else if (Integer.parseInt(result.getA027unseresult().getLottonum().get(i)) < 50) txtViewList[i].setBackgroundResource(R.drawable.lotto_ball_05);

                        }
                        break;
                    case 7:
                        contentRv.setVisibility(View.VISIBLE);
                        // Each upgradetable row becomes a titled item with no color value.
                        for (int i = 0; i < result.getA027unseresult().getUpgradetable().size(); i++) {
                            adapter.addItem(result.getA027unseresult().getUpgradetable().get(i).getSubtitle(), result.getA027unseresult().getUpgradetable().get(i).getCons(), null);
                        }
                        // As in every list branch, the layout manager and adapter are set after
                        // all items are added, so the list first draws with its full contents.
                        contentRv.setLayoutManager(new LinearLayoutManager(this));
                        contentRv.setAdapter(adapter);
                        break;
                }

                break;
            // For A101, resultNum alone picks the widget. 0 lists keywords; 3, 7 and 9 list the
            // days of monthunse entries 0, 1 and 2; the other values up to 10 show arraydata text.
            // Values with no case leave the body empty.
            case "A101":
                switch (resultNum) {
                    case 0:
                        contentRv.setVisibility(View.VISIBLE);
                        for (int i = 0; i < result.getA101unseresult().getKeyword().size(); i++) {
                            // Keywords are plain strings, so their items have neither a title nor
                            // a color.
                            adapter.addItem(null, result.getA101unseresult().getKeyword().get(i), null);
                        }
                        contentRv.setLayoutManager(new LinearLayoutManager(this));
                        contentRv.setAdapter(adapter);
                        break;
                    case 3:
                        contentRv.setVisibility(View.VISIBLE);
                        // Each day of monthunse entry 0 becomes an item with dayscore as its
                        // title, cons as its body and fcolor as its third value.
                        for (int i = 0; i < result.getA101unseresult().getMonthunse().get(0).getCons().size(); i++) {
                            adapter.addItem(result.getA101unseresult().getMonthunse().get(0).getCons().get(i).getDayscore(), result.getA101unseresult().getMonthunse().get(0).getCons().get(i).getCons(), result.getA101unseresult().getMonthunse().get(0).getCons().get(i).getFcolor());
                        }
                        contentRv.setLayoutManager(new LinearLayoutManager(this));
                        contentRv.setAdapter(adapter);
                        break;
                    case 7:
                        contentRv.setVisibility(View.VISIBLE);
                        // Same as the case above, but for monthunse entry 1, so that list needs at
                        // least two entries.
                        for (int i = 0; i < result.getA101unseresult().getMonthunse().get(1).getCons().size(); i++) {
                            adapter.addItem(result.getA101unseresult().getMonthunse().get(1).getCons().get(i).getDayscore(), result.getA101unseresult().getMonthunse().get(1).getCons().get(i).getCons(), result.getA101unseresult().getMonthunse().get(1).getCons().get(i).getFcolor());
                        }
                        contentRv.setLayoutManager(new LinearLayoutManager(this));
                        contentRv.setAdapter(adapter);
                        break;
                    case 9:
                        contentRv.setVisibility(View.VISIBLE);
                        // Same again for monthunse entry 2, which needs at least three entries.
                        for (int i = 0; i < result.getA101unseresult().getMonthunse().get(2).getCons().size(); i++) {
                            adapter.addItem(result.getA101unseresult().getMonthunse().get(2).getCons().get(i).getDayscore(), result.getA101unseresult().getMonthunse().get(2).getCons().get(i).getCons(), result.getA101unseresult().getMonthunse().get(2).getCons().get(i).getFcolor());
                        }
                        contentRv.setLayoutManager(new LinearLayoutManager(this));
                        contentRv.setAdapter(adapter);
                        break;
                    case 1:
                    case 2:
                    case 4:
                    case 5:
                    case 6:
                    case 8:
                    case 10:
                        content.setVisibility(View.VISIBLE);
                        // resultNum is the index into arraydata, so that list must have an entry
                        // at every value listed above, up to index 10.
                        content.setText(replaceString(result.getA101unseresult().getArraydata().get(resultNum).getCons()));
                        break;
                }
                break;
            case "A103":
                content.setVisibility(View.VISIBLE);
                // A103 has only a text block, taken from arraydata at resultNum.
                content.setText(replaceString(result.getA103unseresult().getArraydata().get(resultNum).getCons()));
                break;
            case "A104":
                // Fixed values 0 to 2 show intro, unseUse and unseCareful; every other value is
                // handled as a month.
                switch (resultNum) {
                    case 0:
                        content.setVisibility(View.VISIBLE);
                        contentRv.setVisibility(View.VISIBLE);
                        // The first intro entry becomes the text block, so the loop below starts
                        // at 1 and lists only the rest. An intro with a single entry gives an
                        // empty list.
                        content.setText(replaceString(result.getA104unseresult().getIntro().get(0).getCons()));
                        for (int i = 1; i < result.getA104unseresult().getIntro().size(); i++) {
                            adapter.addItem(result.getA104unseresult().getIntro().get(i).getSubtitle(), result.getA104unseresult().getIntro().get(i).getCons(), null);
                        }
                        contentRv.setLayoutManager(new LinearLayoutManager(this));
                        contentRv.setAdapter(adapter);
                        break;
                    case 1:
                        contentRv.setVisibility(View.VISIBLE);
                        for (int i = 0; i < result.getA104unseresult().getUnseUse().size(); i++) {
                            adapter.addItem(result.getA104unseresult().getUnseUse().get(i).getSubtitle(), result.getA104unseresult().getUnseUse().get(i).getCons(), null);
                        }
                        contentRv.setLayoutManager(new LinearLayoutManager(this));
                        contentRv.setAdapter(adapter);
                        break;
                    case 2:
                        contentRv.setVisibility(View.VISIBLE);
                        for (int i = 0; i < result.getA104unseresult().getUnseCareful().size(); i++) {
                            // unseCareful entries are plain strings, listed without title or
                            // color.
                            adapter.addItem(null, result.getA104unseresult().getUnseCareful().get(i), null);
                        }
                        contentRv.setLayoutManager(new LinearLayoutManager(this));
                        contentRv.setAdapter(adapter);
                        break;

                    // Month entries start at resultNum 3, so resultNum 3 reads month 0 and
                    // resultNum 14 reads month 11. The entry at resultNum - 3 must exist in the
                    // month list.
                    default:
                        content.setVisibility(View.VISIBLE);
                        contentRv.setVisibility(View.VISIBLE);
                        graph2.setVisibility(View.VISIBLE);
                        // cons0 fills the text block above the list and the bars.
                        content.setText(replaceString(result.getA104unseresult().getMonth().get(resultNum - 3).getCons0()));
                        // The five subtitle and cons pairs become five titled rows, in this fixed
                        // order.
                        adapter.addItem(result.getA104unseresult().getMonth().get(resultNum - 3).getSubtitle1(), result.getA104unseresult().getMonth().get(resultNum - 3).getCons1(), null);
                        adapter.addItem(result.getA104unseresult().getMonth().get(resultNum - 3).getSubtitle2(), result.getA104unseresult().getMonth().get(resultNum - 3).getCons2(), null);
                        adapter.addItem(result.getA104unseresult().getMonth().get(resultNum - 3).getSubtitle3(), result.getA104unseresult().getMonth().get(resultNum - 3).getCons3(), null);
                        adapter.addItem(result.getA104unseresult().getMonth().get(resultNum - 3).getSubtitle4(), result.getA104unseresult().getMonth().get(resultNum - 3).getCons4(), null);
                        adapter.addItem(result.getA104unseresult().getMonth().get(resultNum - 3).getSubtitle5(), result.getA104unseresult().getMonth().get(resultNum - 3).getCons5(), null);
                        contentRv.setLayoutManager(new LinearLayoutManager(this));
                        contentRv.setAdapter(adapter);
                        // cons6 and cons7 are numeric strings, shown as the two labels and parsed
                        // for the two bars. For example, "60" and "40" give progress 60 and 40.
                        graph2percent1.setText(result.getA104unseresult().getMonth().get(resultNum - 3).getCons6());
                        graph2percent2.setText(result.getA104unseresult().getMonth().get(resultNum - 3).getCons7());
                        graph2bar1.setProgress(Integer.parseInt(result.getA104unseresult().getMonth().get(resultNum - 3).getCons6()));
                        graph2bar2.setProgress(Integer.parseInt(result.getA104unseresult().getMonth().get(resultNum - 3).getCons7()));
                        break;
                }
                break;
            // B030 shows intro text, an icon chosen by ttii, and one row per unse entry.
            case "B030":
                content.setVisibility(View.VISIBLE);
                rl_image.setVisibility(View.VISIBLE);
                contentRv.setVisibility(View.VISIBLE);
                content.setText(replaceString(result.getB030unseresult().getIntro()));
                // ttii values "0" to "11" pick icons 01 to 12, that is, the value plus one. Any
                // other value leaves result_icon as the layout set it.
                switch (result.getB030unseresult().getTtii()) {
                    case "0":
                        result_icon.setImageResource(R.drawable.icon_b_030_01);
                        break;
                    case "1":
                        result_icon.setImageResource(R.drawable.icon_b_030_02);
                        break;
                    case "2":
                        result_icon.setImageResource(R.drawable.icon_b_030_03);
                        break;
                    case "3":
                        result_icon.setImageResource(R.drawable.icon_b_030_04);
                        break;
                    case "4":
                        result_icon.setImageResource(R.drawable.icon_b_030_05);
                        break;
                    case "5":
                        result_icon.setImageResource(R.drawable.icon_b_030_06);
                        break;
                    case "6":
                        result_icon.setImageResource(R.drawable.icon_b_030_07);
                        break;
                    case "7":
                        result_icon.setImageResource(R.drawable.icon_b_030_08);
                        break;
                    case "8":
                        result_icon.setImageResource(R.drawable.icon_b_030_09);
                        break;
                    case "9":
                        result_icon.setImageResource(R.drawable.icon_b_030_10);
                        break;
                    case "10":
                        result_icon.setImageResource(R.drawable.icon_b_030_11);
                        break;
                    case "11":
                        result_icon.setImageResource(R.drawable.icon_b_030_12);
                        break;
                }
                for (int i = 0; i < result.getB030unseresult().getUnse().size(); i++) {
                    // The title is the entry's year with a fixed suffix appended. For example,
                    // year 1990 becomes 1990 followed by that suffix.
                    adapter.addItem(result.getB030unseresult().getUnse().get(i).getYear() + "년생", result.getB030unseresult().getUnse().get(i).getCons(), null);
                }
                contentRv.setLayoutManager(new LinearLayoutManager(this));
                contentRv.setAdapter(adapter);
                break;
            // B031 uses the same views and ttii-to-icon mapping as B030, but reads B031's data.
            case "B031":
                content.setVisibility(View.VISIBLE);
                rl_image.setVisibility(View.VISIBLE);
                contentRv.setVisibility(View.VISIBLE);
                content.setText(replaceString(result.getB031unseresult().getIntro()));
                switch (result.getB031unseresult().getTtii()) {
                    case "0":
                        result_icon.setImageResource(R.drawable.icon_b_030_01);
                        break;
                    case "1":
                        result_icon.setImageResource(R.drawable.icon_b_030_02);
                        break;
                    case "2":
                        result_icon.setImageResource(R.drawable.icon_b_030_03);
                        break;
                    case "3":
                        result_icon.setImageResource(R.drawable.icon_b_030_04);
                        break;
                    case "4":
                        result_icon.setImageResource(R.drawable.icon_b_030_05);
                        break;
                    case "5":
                        result_icon.setImageResource(R.drawable.icon_b_030_06);
                        break;
                    case "6":
                        result_icon.setImageResource(R.drawable.icon_b_030_07);
                        break;
                    case "7":
                        result_icon.setImageResource(R.drawable.icon_b_030_08);
                        break;
                    case "8":
                        result_icon.setImageResource(R.drawable.icon_b_030_09);
                        break;
                    case "9":
                        result_icon.setImageResource(R.drawable.icon_b_030_10);
                        break;
                    case "10":
                        result_icon.setImageResource(R.drawable.icon_b_030_11);
                        break;
                    case "11":
                        result_icon.setImageResource(R.drawable.icon_b_030_12);
                        break;
                }
                for (int i = 0; i < result.getB031unseresult().getUnse().size(); i++) {
                    // Unlike B030, the year is passed as the title unchanged, with no suffix.
                    adapter.addItem(result.getB031unseresult().getUnse().get(i).getYear(), result.getB031unseresult().getUnse().get(i).getCons(), null);
                }
                contentRv.setLayoutManager(new LinearLayoutManager(this));
                contentRv.setAdapter(adapter);
                break;
            // B033 also shows the star name above the text. Its rows keep their fcolor, and its
            // icon comes from scode.
            case "B033":
                starName.setVisibility(View.VISIBLE);
                content.setVisibility(View.VISIBLE);
                rl_image.setVisibility(View.VISIBLE);
                contentRv.setVisibility(View.VISIBLE);
                starName.setText(result.getB033unseresult().getName());
                content.setText(replaceString(result.getB033unseresult().getIntro()));
                for (int i = 0; i < result.getB033unseresult().getUnse().size(); i++) {
                    adapter.addItem(result.getB033unseresult().getUnse().get(i).getSubtitle(), result.getB033unseresult().getUnse().get(i).getCons(), result.getB033unseresult().getUnse().get(i).getFcolor());
                }
                // The rows appear in a two-column grid.
                contentRv.setLayoutManager(new GridLayoutManager(this, 2));
                contentRv.setAdapter(adapter);
                // scode values "0" to "11" map to the b_033 icons 01 to 12. Other values leave the
                // icon as it was.
                switch (result.getB033unseresult().getScode()) {
                    case "0":
                        result_icon.setImageResource(R.drawable.icon_b_033_01);
                        break;
                    case "1":
                        result_icon.setImageResource(R.drawable.icon_b_033_02);
                        break;
                    case "2":
                        result_icon.setImageResource(R.drawable.icon_b_033_03);
                        break;
                    case "3":
                        result_icon.setImageResource(R.drawable.icon_b_033_04);
                        break;
                    case "4":
                        result_icon.setImageResource(R.drawable.icon_b_033_05);
                        break;
                    case "5":
                        result_icon.setImageResource(R.drawable.icon_b_033_06);
                        break;
                    case "6":
                        result_icon.setImageResource(R.drawable.icon_b_033_07);
                        break;
                    case "7":
                        result_icon.setImageResource(R.drawable.icon_b_033_08);
                        break;
                    case "8":
                        result_icon.setImageResource(R.drawable.icon_b_033_09);
                        break;
                    case "9":
                        result_icon.setImageResource(R.drawable.icon_b_033_10);
                        break;
                    case "10":
                        result_icon.setImageResource(R.drawable.icon_b_033_11);
                        break;
                    case "11":
                        result_icon.setImageResource(R.drawable.icon_b_033_12);
                        break;
                }
                break;
            // B028 uses the same name, text and scode icon mapping as B033, but has no list: the
            // RecyclerView is neither shown nor given the adapter.
            case "B028":
                starName.setVisibility(View.VISIBLE);
                content.setVisibility(View.VISIBLE);
                rl_image.setVisibility(View.VISIBLE);
                starName.setText(result.getB028unseresult().getName());
                content.setText(replaceString(result.getB028unseresult().getCons()));
                switch (result.getB028unseresult().getScode()) {
                    case "0":
                        result_icon.setImageResource(R.drawable.icon_b_033_01);
                        break;
                    case "1":
                        result_icon.setImageResource(R.drawable.icon_b_033_02);
                        break;
                    case "2":
                        result_icon.setImageResource(R.drawable.icon_b_033_03);
                        break;
                    case "3":
                        result_icon.setImageResource(R.drawable.icon_b_033_04);
                        break;
                    case "4":
                        result_icon.setImageResource(R.drawable.icon_b_033_05);
                        break;
                    case "5":
                        result_icon.setImageResource(R.drawable.icon_b_033_06);
                        break;
                    case "6":
                        result_icon.setImageResource(R.drawable.icon_b_033_07);
                        break;
                    case "7":
                        result_icon.setImageResource(R.drawable.icon_b_033_08);
                        break;
                    case "8":
                        result_icon.setImageResource(R.drawable.icon_b_033_09);
                        break;
                    case "9":
                        result_icon.setImageResource(R.drawable.icon_b_033_10);
                        break;
                    case "10":
                        result_icon.setImageResource(R.drawable.icon_b_033_11);
                        break;
                    case "11":
                        result_icon.setImageResource(R.drawable.icon_b_033_12);
                        break;
                }
                break;
        }

    }

    /**
     * Replaces every occurrence of the two placeholders in server text: {usernm} becomes the
     * stored name and {br} a newline. For example, "{usernm}{br}hi" with name N gives N, a line
     * break, then hi. This needs a stored name, since String.replace throws NullPointerException
     * for a null replacement.
     */
    private String replaceString(String str) {
        String name_str = "{usernm}";
        String br_str = "{br}";
        // The name is substituted first, so a name that itself contained {br} would also turn into
        // a line break.
        str = str.replace(name_str, name);
        str = str.replace(br_str, "\n");
        return str;
    }

    /**
     * Dispatches by view id; a click from any other view does nothing.
     */
    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.btn_close) {
            finish();
        } else if (view.getId() == R.id.share) {
            // Sends a fixed plain-text link through ACTION_SEND. createChooser with a null title
            // lets the user pick the receiving app each time.
            Intent shareIntent = new Intent();
            shareIntent.setAction(Intent.ACTION_SEND);
            shareIntent.putExtra(Intent.EXTRA_TEXT, "https://play.google.com/store/apps/details?id=com.welvevio.sh.unsecalendar");
            shareIntent.setType("text/plain");
            startActivity(Intent.createChooser(shareIntent, null));
        }
    }
}
