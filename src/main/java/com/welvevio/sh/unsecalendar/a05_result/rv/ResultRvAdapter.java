/*
 * Lists result rows (title, content, color) in a RecyclerView, with the item layout and binding
 * chosen per result type. The constructor fixes btype and resultNum, and onCreateViewHolder uses
 * them to pick one of three item layouts. ItemViewHolder then looks up only the text views that
 * layout is expected to hold, and onBindViewHolder fills those same views, so the three switches
 * must stay in step for every btype. Rows come in only through addItem, which appends to the
 * internal list in call order.
 */
package com.welvevio.sh.unsecalendar.a05_result.rv;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.welvevio.sh.unsecalendar.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class ResultRvAdapter extends RecyclerView.Adapter<ResultRvAdapter.ItemViewHolder> {

    /**
     * Backing list: its size is the item count and adapter positions index it directly.
     */
    private final List<ResultRvItem> itemList = new ArrayList<>();
    private final Context context;
    private final String btype;
    private final int resultNum;

    /**
     * btype and resultNum stay fixed for the adapter's life, so one instance uses one row style
     * throughout.
     */
    public ResultRvAdapter(Context context, String btype, int resultNum) {
        this.context = context;
        this.btype = btype;
        this.resultNum = resultNum;
    }

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = null;
        // Other btype values leave itemView null, and RecyclerView.ViewHolder rejects a null item
        // view with IllegalArgumentException.
        switch (btype) {

            case "A101":
                // For A101, resultNum 0 uses rv_result_item3 and any other value uses
                // rv_result_item1. A104 below uses item3 only when resultNum is 2.
                if (resultNum == 0)
                    itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.rv_result_item3, parent, false);
                else
                    itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.rv_result_item1, parent, false);
                break;

            case "A104":
                if (resultNum == 2)
                    itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.rv_result_item3, parent, false);
                else
                    itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.rv_result_item1, parent, false);
                break;

            case "A027":
            case "B030":
            case "B031":
                itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.rv_result_item1, parent, false);
                break;

            case "B033":
                itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.rv_result_item2, parent, false);
                break;
        }
        return new ItemViewHolder(itemView);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(ItemViewHolder holder, int position) {
        switch (btype) {
            case "A101":
                if (resultNum == 0)
                    holder.tv_title.setText(itemList.get(position).getContent());
                else{
                    // Position is 0-based, so position 0 gives "01월", position 8 gives "09월" and
                    // position 11 gives "12월". The zero pad keeps months 1 to 9 at two digits.
                    String month = position+1 < 10 ?  "0"+(position+1)+"월" : (position+1)+"월";
                    holder.tv_subTitle.setText(itemList.get(position).getTitle());
                    holder.tv_content.setText(itemList.get(position).getContent());

                    // 월
                    holder.tv_title.setText(month);
                    holder.tv_title.setTextColor(Color.parseColor("#ffffff"));

                    //아이템 배경 색상 변경하기
                    Drawable drawable = ResourcesCompat.getDrawable(context.getResources(), R.drawable.a_radius_rv, null);
                    if (drawable != null) {
                        // The row's color string goes through Color.parseColor, which throws
                        // IllegalArgumentException for a value it cannot parse. A101 rows with
                        // resultNum other than 0 therefore need a valid color such as "#68cad3".
                        drawable.setColorFilter(Color.parseColor(itemList.get(position).getColor()), PorterDuff.Mode.SRC_ATOP);}
                    holder.tv_title.setBackground(drawable);
                }
                break;

            case "A104":
                if(resultNum==2)
                    holder.tv_title.setText(itemList.get(position).getContent());
                else{
                    holder.tv_title.setText(itemList.get(position).getTitle());
                    holder.tv_content.setText(itemList.get(position).getContent());
                }

                break;
            case "A027":
            case "B030":
            case "B031":
                holder.tv_title.setText(itemList.get(position).getTitle());
                holder.tv_content.setText(itemList.get(position).getContent());
                break;

            case "B033":
                holder.tv_title.setText(itemList.get(position).getTitle());
                // The content doubles as the score text, so content "65" shows "65점".
                holder.tv_score.setText(itemList.get(position).getContent()+"점");

                //점수별 배경 색상
                GradientDrawable drawable = (GradientDrawable) ContextCompat.getDrawable(context, R.drawable.a_radius_rv_item);
                // 각 아이템이 색상을 공유하지 않도록 분리
                if (drawable != null) {
                    drawable = (GradientDrawable) drawable.mutate();
                }

                // Only the exact strings 30, 45, 55, 65, 80 and 95 recolor the badge. Any other
                // score keeps the drawable's own color from the resource.
                switch (itemList.get(position).getContent()) {
                    case "30":
                        // A listed score with a missing drawable fails here with
                        // NullPointerException rather than later in setColor.
                        Objects.requireNonNull(drawable);
                        drawable.setColor(Color.parseColor("#565656"));
                        break;

                    case "45":
                        Objects.requireNonNull(drawable);
                        drawable.setColor(Color.parseColor("#ed97a7"));
                        break;

                    case "55":
                        Objects.requireNonNull(drawable);
                        drawable.setColor(Color.parseColor("#d8b676"));
                        break;

                    case "65":
                        Objects.requireNonNull(drawable);
                        drawable.setColor(Color.parseColor("#95c974"));
                        break;

                    case "80":
                        Objects.requireNonNull(drawable);
                        drawable.setColor(Color.parseColor("#68cad3"));
                        break;

                    case "95":
                        Objects.requireNonNull(drawable);
                        drawable.setColor(Color.parseColor("#82afce"));
                        break;
                }
                holder.tv_score.setBackground(drawable);

                break;

        }

    }

    @Override
    public int getItemCount() {
        return itemList.size();
    }


    /**
     * Appends one row without notifying the adapter, so rows added after the list is shown appear
     * only after a notify call or a new adapter. The color is read only by the A101 binding.
     */
    public void addItem(String title, String content, String color) {
        ResultRvItem item = new ResultRvItem();

        item.setTitle(title);
        item.setContent(content);
        item.setColor(color);

        itemList.add(item);
    }


    /**
     * Non-static so it can read the adapter's btype and resultNum, which decide which fields get
     * looked up. Fields not looked up stay null, and onBindViewHolder touches only the ones set
     * for the same btype.
     */
    public class ItemViewHolder extends RecyclerView.ViewHolder {
        TextView tv_title, tv_subTitle, tv_content, tv_score;

        //카테고리별로 필요한 것이 Title일 수도 있고 Other일 수도 있다는 점
        ItemViewHolder(View itemView) {
            super(itemView);

            switch (btype) {
                case "A101":
                    tv_title = itemView.findViewById(R.id.tv_title);
                    tv_content = itemView.findViewById(R.id.tv_content);
                    tv_subTitle= itemView.findViewById(R.id.tv_subTitle);
                    break;

                case "A104":
                    if (resultNum == 2) {
                        tv_title = itemView.findViewById(R.id.tv_title);
                    } else {
                        tv_title = itemView.findViewById(R.id.tv_title);
                        tv_content = itemView.findViewById(R.id.tv_content);
                    }
                    break;

                case "A027":
                case "B030":
                case "B031":
                    tv_title = itemView.findViewById(R.id.tv_title);
                    tv_content = itemView.findViewById(R.id.tv_content);
                    break;

                case "B033":
                    tv_title = itemView.findViewById(R.id.tv_title);
                    tv_score = itemView.findViewById(R.id.tv_score);
                    break;
            }

        }
    }


}
