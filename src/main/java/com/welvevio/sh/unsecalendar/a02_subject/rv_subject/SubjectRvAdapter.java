/*
 * Builds the outer list of fortune sections, each row showing a heading over a four-column grid of
 * that subject's entries. addItem stores a Subject together with its heading, background colour
 * and selected date. onBindViewHolder sets the heading and background, then setRv creates a new
 * ListRvAdapter filled from the Subject's parallel arrays.
 */
package com.welvevio.sh.unsecalendar.a02_subject.rv_subject;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.welvevio.sh.unsecalendar.R;
import com.welvevio.sh.unsecalendar.a02_subject.rv_list.ListRvAdapter;
import com.welvevio.sh.unsecalendar.util.data.Subject;

import java.util.ArrayList;
import java.util.List;

public class SubjectRvAdapter extends RecyclerView.Adapter<SubjectRvAdapter.ItemViewHolder> {
    private final List<SubjectRvItem> itemList = new ArrayList<>();
    private final Context context;

    public SubjectRvAdapter(Context context) {
        this.context = context;
    }

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.rv_subject_item, parent, false);

        return new ItemViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final ItemViewHolder holder, final int position) {
        holder.title.setText(itemList.get(position).getTitle());
        // bg_color must be a string Color.parseColor accepts, such as "#f2f3f7"; anything else
        // throws IllegalArgumentException.
        holder.rv.setBackgroundColor(Color.parseColor(itemList.get(position).getBg_color()));

        setRv(holder, position);
    }

    public void setRv(ItemViewHolder holder, int position){
        // A new nested adapter and layout manager are created on every bind, so a recycled row
        // never keeps the previous section's tiles.
        ListRvAdapter adapter = new ListRvAdapter(context);

        // The title array sets the count, and the icon, resultImg, btype and description arrays
        // are read at the same index, so each must be at least as long or the loop throws.
        for (int i = 0; i < itemList.get(position).getSubject().getTitleList().length; i++) {
            adapter.addItem(
                    itemList.get(position).getSubject().getSubjectName(),
                    itemList.get(position).getSubject().getTitleList()[i],
                    itemList.get(position).getSubject().getIconList()[i],
                    itemList.get(position).getSubject().getResultImgList()[i],
                    itemList.get(position).getSubject().getBtypeList()[i],
                    itemList.get(position).getSubject().getDescriptionList()[i],
                    itemList.get(position).getSelectYear(),
                    itemList.get(position).getSelectMonth(),
                    itemList.get(position).getSelectDay()
            );
        }

        // Four tiles per grid row: a subject with six titles fills one full row and two cells of
        // the next.
        holder.rv.setLayoutManager(new GridLayoutManager(context, 4));
        holder.rv.setAdapter(adapter);
    }

    @Override
    public int getItemCount() {
        return itemList.size();
    }

    /**
     * Items are only appended, and no notify call is made, so all sections should be added before
     * setAdapter.
     */
    public void addItem(Subject subject, String title, String bg_color,
                        int selectYear, int selectMonth, int selectDay) {
        SubjectRvItem item = new SubjectRvItem();
        item.setSubject(subject);
        item.setTitle(title);
        item.setBg_color(bg_color);
        item.setSelectYear(selectYear);
        item.setSelectMonth(selectMonth);
        item.setSelectDay(selectDay);

        itemList.add(item);
    }

    static class ItemViewHolder extends RecyclerView.ViewHolder {
        TextView title;
        RecyclerView rv;

        ItemViewHolder(View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.title);
            rv = itemView.findViewById(R.id.rv);
        }
    }
}
