/*
 * Binds micro-course entries into rows of the item_micro_course layout: the video name, a star
 * level set from the score, and the picture loaded by Glide. A tap on a row is handed to the
 * listener set through setOnItemClickListener.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.melsanor.commonlib.data.discover.DiscoverResp;
import com.melsanor.study.R;
import com.melsanor.study.views.StarLevelView;

import java.util.ArrayList;
import java.util.List;

/**
 * Micro-course videos: picture, name and rating; a tap plays the video.
 */
public class MicroCourseAdapter extends BaseQuickAdapter<DiscoverResp.MicroCourse, BaseViewHolder> {

    public interface OnItemClickListener {
        void onItemClick(DiscoverResp.MicroCourse microCourse);
    }

    private OnItemClickListener listener;

    public MicroCourseAdapter(Context context, List<DiscoverResp.MicroCourse> courses) {
        // Copies the given list, or starts empty on null, so later changes to the caller's list do
        // not reach the adapter; the context argument is not used.
        super(R.layout.item_micro_course, courses == null ? new ArrayList<>() : new ArrayList<>(courses));
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    protected void convert(BaseViewHolder holder, final DiscoverResp.MicroCourse course) {
        holder.setText(R.id.item_micro_name, course.getVideoName());
        ((StarLevelView) holder.getView(R.id.item_micro_stars)).setLevel(course.getScore());
        Glide.with(getContext()).load(course.getVideoPic()).into((ImageView) holder.getView(R.id.item_micro_pic));
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The field is read when the tap happens, so a listener set after rows were bound
                // still gets their taps; with none set, a tap does nothing.
                if (listener != null) {
                    listener.onItemClick(course);
                }
            }
        });
    }
}
