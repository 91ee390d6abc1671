/*
 * Binds each SuggestionResp to item_suggestion_layout through BaseQuickAdapter: title, region and
 * view count as text, and the main picture loaded by Glide. A click forwards the row's current
 * position and its article to an optional listener. setData replaces the whole list.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.melsanor.commonlib.data.discover.SuggestionResp;
import com.melsanor.study.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Articles: picture, title, region and views; a tap opens the article.
 */
public class SuggestionAdapter extends BaseQuickAdapter<SuggestionResp, BaseViewHolder> {

    public interface OnItemClickedListener {
        void onItemClicked(int position, SuggestionResp resp);
    }

    private OnItemClickedListener listener;

    public SuggestionAdapter(Context context, List<SuggestionResp> articles) {
        // The list is copied into a new ArrayList, so later changes to the caller's list don't
        // reach the adapter.
        super(R.layout.item_suggestion_layout, new ArrayList<>(articles));
    }

    public void setOnItemClickedListener(OnItemClickedListener listener) {
        this.listener = listener;
    }

    public void setData(List<SuggestionResp> articles) {
        setList(articles);
    }

    @Override
    protected void convert(final BaseViewHolder holder, final SuggestionResp article) {
        holder.setText(R.id.item_suggestion_title, article.getTitle())
                .setText(R.id.item_suggestion_region, article.getRegion())
                .setText(R.id.item_suggestion_views, article.getViewCount() + "阅读");
        Glide.with(getContext()).load(article.getMainPic()).into((ImageView) holder.getView(R.id.item_suggestion_pic));
        // The listener is set again on every bind, so a recycled row reports the article it shows
        // now.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    // The position is read at click time, so it reflects moves since binding, and
                    // it can be NO_POSITION (-1) while the row is being removed.
                    listener.onItemClicked(holder.getBindingAdapterPosition(), article);
                }
            }
        });
    }
}
