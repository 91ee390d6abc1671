package unnamed;

import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.melsanor.live.data.ProductResp;

import java.util.List;

/**
 * The regions a product is sold in, one cell each; a tap picks one.
 */
public class RegionAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final Context context;
    private final List<ProductResp.Region> regions;
    private OnItemSelectedListener listener;

    public RegionAdapter(Context context, List<ProductResp.Region> regions) {
        // The list is kept, not copied, so the caller's later changes show after a notify call.
        this.context = context;
        this.regions = regions;
    }

    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        TextView cell = new TextView(context);
        cell.setGravity(Gravity.CENTER);
        // Only the top and bottom get 6dp of padding; the sides get none.
        cell.setPadding(0, DensityUtils.dp2px(context, 6), 0, DensityUtils.dp2px(context, 6));
        return new RecyclerView.ViewHolder(cell) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final ProductResp.Region region = regions.get(position);
        ((TextView) holder.itemView).setText(region.getRegionName());
        // The listener is read at tap time. Without one, taps do nothing.
        holder.itemView.setOnClickListener(v -> {
            if (listener != null) {
                listener.onItemSelected(region);
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list shows as empty instead of failing.
        return regions == null ? 0 : regions.size();
    }

    public interface OnItemSelectedListener {
        void onItemSelected(ProductResp.Region region);
    }
}
