/*
 * Gives RecyclerView a list-backed adapter in which every item inflates the same layout and a
 * subclass fills it in convert with the holder, the item and its position. The holder caches child
 * views by id so that rebinding skips repeated findViewById calls. The click listener is only
 * stored in a public field; calling it is left to subclasses.
 */
package unnamed;

import android.content.Context;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * A RecyclerView adapter over a list with one item layout; subclasses bind each item in convert.
 */
public abstract class BaseOptionAdapter<T> extends RecyclerView.Adapter<BaseOptionAdapter.SparseViewHolder> {

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    /** A holder that looks each child view up once. */
    public static class SparseViewHolder extends RecyclerView.ViewHolder {
        private final SparseArray<View> views = new SparseArray<>();

        public SparseViewHolder(View itemView) {
            super(itemView);
        }

        public View findViewCached(int id) {
            // An id absent from the item stores null, so that id is searched again on each call
            // and keeps returning null.
            View view = views.get(id);
            if (view == null) {
                view = itemView.findViewById(id);
                views.put(id, view);
            }
            return view;
        }

        public View getItemView() {
            return itemView;
        }
    }

    public final Context mContext;
    public final List<T> mData;
    private final int itemLayoutId;
    public OnItemClickListener mOnItemClickListener;

    public BaseOptionAdapter(Context context, List<T> data, int itemLayoutId) {
        this.mContext = context;
        this.mData = data;
        this.itemLayoutId = itemLayoutId;
    }

    public abstract void convert(SparseViewHolder holder, T item, int position);

    public void setOnItemClickListener(OnItemClickListener listener) {
        mOnItemClickListener = listener;
    }

    @NonNull
    @Override
    public SparseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflating against the parent without attaching keeps the layout's own layout params and
        // leaves attaching to RecyclerView.
        return new SparseViewHolder(LayoutInflater.from(mContext).inflate(itemLayoutId, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull SparseViewHolder holder, int position) {
        convert(holder, mData.get(position), position);
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so onBindViewHolder is never reached and needn't check
        // mData.
        return mData == null ? 0 : mData.size();
    }
}
