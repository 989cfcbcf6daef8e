/*
 * Feeds a month grid of day cells to a RecyclerView, each cell built from one CalendarRvItem
 * appended through addItem in display order. Binding writes the day number, picks an icon from the
 * item's daynum, and colours the date by its column. It also makes the icon open SubjectActivity
 * for that date. Cell position doubles as grid position and the colour rule assumes seven cells
 * per row, so callers must add items row by row, including filler cells.
 */
package com.welvevio.sh.unsecalendar.a01_main.rv_calendar;

import android.app.Activity;
import android.app.ActivityOptions;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.welvevio.sh.unsecalendar.R;
import com.welvevio.sh.unsecalendar.a01_main.MainActivity;
import com.welvevio.sh.unsecalendar.a02_subject.SubjectActivity;

import java.util.ArrayList;
import java.util.List;

public class CalendarRvAdapter extends RecyclerView.Adapter<CalendarRvAdapter.ItemViewHolder> {

    private final Context context;
    /**
     * Grows only through addItem; nothing in this class clears it.
     */
    private final List<CalendarRvItem> itemList = new ArrayList<>();

    public CalendarRvAdapter(Context context) {
        this.context = context;
    }


    @Override
    public int getItemViewType(int position) {

        // Every cell uses the same layout, so one view type is enough.
        return 0;
    }

    @NonNull
    @Override
    public ItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType){

        View rv_cal = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.rv_calendar_item, parent, false);

            return new ItemViewHolder(rv_cal);
    }

    @Override
    public void onBindViewHolder(@NonNull ItemViewHolder holder, final int position){

            // A day of 0 marks a filler cell and is shown blank. setText(null) also clears any
            // text left by a recycled holder.
            String date = Integer.toString(itemList.get(position).getDay());

            if (!date.equals("0")){
                holder.dateText.setText(date);
            }else {
                holder.dateText.setText(null);
            }

        // The values "1" to "7" each pick a weather icon. Any other value, such as a filler cell's,
        // shows none.
        String daynum = itemList.get(position).getDaynum();

        switch (daynum) {
            case "7":
                holder.weatherImg.setImageResource(R.drawable.icon_a_108_01);
                break;
            case "6":
                holder.weatherImg.setImageResource(R.drawable.icon_a_108_02);
                break;
            case "5":
                holder.weatherImg.setImageResource(R.drawable.icon_a_108_03);
                break;
            case "4":
                holder.weatherImg.setImageResource(R.drawable.icon_a_108_04);
                break;
            case "3":
                holder.weatherImg.setImageResource(R.drawable.icon_a_108_05);
                break;
            case "2":
                holder.weatherImg.setImageResource(R.drawable.icon_a_108_06);
                break;
            case "1":
                holder.weatherImg.setImageResource(R.drawable.icon_a_108_08);
                break;
            default:
                // Clearing the image matters because holders are recycled and could still show a
                // previous cell's icon.
                holder.weatherImg.setImageDrawable(null);
                break;
        }

            // 요일에 따른 색상 변환
            switch (position) {
                // Positions 0, 7, 14 and so on form the first column and get a red tint, while 6,
                // 13, 20 and so on form the last column and get blue. For example, position 15
                // leaves a remainder of 1 when divided by 7, so it takes the default dark grey.
                case 0:
                case 7:
                case 14:
                case 21:
                case 28:
                case 35:
                case 42:
                    holder.dateText.setTextColor(Color.parseColor("#FF7777"));
                    break;

                case 6:
                case 13:
                case 20:
                case 27:
                case 34:
                case 41:
                    holder.dateText.setTextColor(Color.parseColor("#7777FF"));
                    break;

                default:
                    holder.dateText.setTextColor(Color.parseColor("#222222"));
                    break;
            }



            // A new listener replaces the old one on each bind, so the captured position always
            // matches the cell now shown. The subject screen opens only once birth date data
            // exists in MainActivity.s_name; otherwise a toast asks for it.
            holder.weatherImg.setOnClickListener(view -> {

                // 생년월일 정보가 있으면 과목 정보 액티비티를 실행 한다.
                if (MainActivity.s_name != null){

                    // Passes the grid position and the cell's year, month and day so the started
                    // activity knows which date was tapped.
                    Intent intent = new Intent(context, SubjectActivity.class);

                    intent.putExtra("position", position);
                    intent.putExtra("selectYear", itemList.get(position).getYear());
                    intent.putExtra("selectMonth", itemList.get(position).getMonth());
                    intent.putExtra("selectDay", itemList.get(position).getDay());

                    // context must be an Activity, both for this cast and for the shared-element
                    // transition. The transition name weatherImg links the icon to a view with the
                    // same name in the started activity.
                    ActivityOptions options = ActivityOptions.makeSceneTransitionAnimation((Activity) context, holder.weatherImg, "weatherImg");
                    context.startActivity(intent, options.toBundle());

                } else {
                    Toast.makeText(context, "생년월일 정보를 먼저 입력 해 주세요.", Toast.LENGTH_LONG).show();
                }

            });

    }

    @Override
    public int getItemCount() {
        return itemList.size();
    }

    /**
     * Appends one cell. sinsal and dailyIntroMini are stored on the item, but this adapter does
     * not display them.
     */
    public void addItem(Integer year, Integer month, Integer day, String daynum, String sinsal, String dailyIntroMini) {
        CalendarRvItem item = new CalendarRvItem();

        item.setYear(year);
        item.setMonth(month);
        item.setDay(day);
        item.setDaynum(daynum);
        item.setSinsal(sinsal);
        item.setIntromini(dailyIntroMini);

        itemList.add(item);
    }

    /**
     * Caches the two views, looked up once per inflated cell, so binding does not search the
     * layout again.
     */
    static class ItemViewHolder extends RecyclerView.ViewHolder {

        TextView dateText;
        ImageView weatherImg;

        ItemViewHolder(View itemView) {

            super(itemView);

            dateText = itemView.findViewById(R.id.dateText);
            weatherImg = itemView.findViewById(R.id.weatherImg);
        }
    }
}
