/*
 * Turns one fortune subject's entries into tappable icon tiles. addItem builds an item per entry
 * holding its display fields and the selected date. onBindViewHolder shows the title and icon and
 * sets a click listener. The listener opens a card-selection screen for tarot subjects or a
 * loading screen for the rest, passing a SelectedSubject built from the item.
 */
package com.welvevio.sh.unsecalendar.a02_subject.rv_list;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.welvevio.sh.unsecalendar.R;
import com.welvevio.sh.unsecalendar.a03_cardselect.CardSelectActivity;
import com.welvevio.sh.unsecalendar.a04_loading.LoadingActivity;
import com.welvevio.sh.unsecalendar.util.data.SelectedSubject;

import java.util.ArrayList;
import java.util.List;

public class ListRvAdapter extends RecyclerView.Adapter<ListRvAdapter.ItemViewHolder> {
    /**
     * Filled through addItem before the adapter is attached; getItemCount reports its size.
     */
    private final List<ListRvItem> itemList = new ArrayList<>();
    private final Context context;

    public ListRvAdapter(Context context) {
        this.context = context;
    }

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.rv_list_item, parent, false);

        return new ItemViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final ItemViewHolder holder, final int position) {

        // A fresh SelectedSubject is built on every bind and captured by the click listener, so
        // the launched screen gets the values of the item as it was bound.
        SelectedSubject selectedSubject = new SelectedSubject();

        selectedSubject.setSubjectName(itemList.get(position).getSubjectName());
        selectedSubject.setTitle(itemList.get(position).getTitle());
        selectedSubject.setIcon(itemList.get(position).getIcon());
        selectedSubject.setResultImg(itemList.get(position).getResultImg());
        selectedSubject.setBtype(itemList.get(position).getBtype());
        selectedSubject.setDescription(itemList.get(position).getDescription());

        // The listener captures the bind-time position, which is the index within this subject's
        // list, and sends it as the position extra.
        holder.layout.setOnClickListener((view) -> {
            Intent intent;
            switch (itemList.get(position).getSubjectName()) {
                // All three tarot subjects share the card-selection path and get no date extras;
                // every other subject name goes to LoadingActivity together with the selected
                // date.
                case "DailyTarot":
                case "MonthlyTarot":
                case "YearlyTarot":
                    intent = new Intent(context, CardSelectActivity.class);
                    break;
                default:
                    intent = new Intent(context, LoadingActivity.class);
                    intent.putExtra("selectYear", itemList.get(position).getSelectYear());
                    intent.putExtra("selectMonth", itemList.get(position).getSelectMonth());
                    intent.putExtra("selectDay", itemList.get(position).getSelectDay());
                    break;
            }
            intent.putExtra("position", position);
            // SelectedSubject must stay Parcelable or Serializable for this putExtra overload to
            // compile.
            intent.putExtra("selectedSubject", selectedSubject);
            context.startActivity(intent);
        });

        holder.title.setText(itemList.get(position).getTitle());
        holder.icon.setImageResource(itemList.get(position).getIcon());
    }

    @Override
    public int getItemCount() {
        return itemList.size();
    }

    /**
     * SubjectRvAdapter passes the same subjectName and date for every entry of a subject; only the
     * title, icon, resultImg, btype and description differ from entry to entry.
     */
    public void addItem(String subjectName, String title, int icon, int resultImg, String btype, String description,
                        int selectYear, int selectMonth, int selectDay) {
        ListRvItem item = new ListRvItem();
        item.setSubjectName(subjectName);

        item.setTitle(title);
        item.setIcon(icon);

        item.setResultImg(resultImg);
        item.setBtype(btype);
        item.setDescription(description);

        item.setSelectYear(selectYear);
        item.setSelectMonth(selectMonth);
        item.setSelectDay(selectDay);

        itemList.add(item);
    }

    /**
     * Holds the tile's clickable layout, icon and title views, looked up once per created view.
     */
    static class ItemViewHolder extends RecyclerView.ViewHolder {
        LinearLayout layout;
        ImageView icon;
        TextView title;

        ItemViewHolder(View itemView) {
            super(itemView);
            layout = itemView.findViewById(R.id.layout);
            icon = itemView.findViewById(R.id.icon);
            title = itemView.findViewById(R.id.title);
        }
    }
}
