package unnamed;

import com.melsanor.melsanor_live_sdk.websocket.packet.roomclient.Promote;

import java.util.ArrayList;
import java.util.List;

/**
 * The room's promotions as a notice gives them: opened (success, with the items) or closed.
 */
public class PromoteResult {
    private final boolean success;
    private final List<PromoteItem> items;

    public PromoteResult(boolean success, List<PromoteItem> items) {
        this.success = success;
        this.items = items;
    }

    public static PromoteResult from(Promote promote) {
        List<PromoteItem> items = new ArrayList<>();
        // With no data the list is empty, not null. Kinds that PromoteItem.from rejects are
        // dropped.
        if (promote.getData() != null) {
            for (Promote.DataBean data : promote.getData()) {
                PromoteItem item = PromoteItem.from(data);
                if (item != null) {
                    items.add(item);
                }
            }
        }
        // Only OPEN counts as success. Any other operate value is taken as a closing.
        return new PromoteResult(promote.getOperate() == Promote.OPEN, items);
    }

    public boolean isSuccess() {
        return success;
    }

    public List<PromoteItem> getItems() {
        return items;
    }
}
