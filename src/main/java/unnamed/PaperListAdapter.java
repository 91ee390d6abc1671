package unnamed;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.melsanor.practice.R;
import com.melsanor.practice.data.PaperItem;

import java.util.List;

/**
 * The papers of a subject: name, questions, marks, time, how many took it and the user's status.
 */
public class PaperListAdapter extends BaseQuickAdapter<PaperItem, BaseViewHolder> {

    public PaperListAdapter() {
        super(R.layout.item_paper);
    }

    /** Replaces the rows with a first page, or appends a later one. */
    public void updateData(List<PaperItem> papers, boolean replace) {
        // A replace drops every earlier row, for a refresh or a first page. Otherwise the page's
        // rows go after the existing ones.
        if (replace) {
            setList(papers);
        } else {
            addData(papers);
        }
    }

    @Override
    protected void convert(BaseViewHolder holder, PaperItem item) {
        holder.setText(R.id.paper_name, item.getPaperName());
        // totalTime is divided by 60 in integer math, e.g. 5400 gives 90 and 90 gives 1 minute.
        holder.setText(R.id.paper_info, item.getQuestionCount() + "题 · 满分" + item.getTotalGrade() + "分 · "
                + item.getTotalTime() / 60 + "分钟 · " + item.getCount() + "人已刷");
        holder.setText(R.id.paper_status, item.getStatusWithStr().getSecond());
    }
}
