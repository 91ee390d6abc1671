package unnamed;

import com.melsanor.melsanor_live_sdk.websocket.packet.roomclient.Promote;

/**
 * One promotion of the room as the promote column shows it: type 1 a deposit (value: its amount;
 * id, number and label: the deposit's number, which its load and its panel ask by), 2 a coupon
 * (value: the coupon's id), 3 a product (value: its item number and name). Items sort by type.
 */
public class PromoteItem implements Comparable<PromoteItem> {
    private final String id;
    private final int type;
    private final Object value;
    private final String number;
    private final String label;

    public PromoteItem(String id, int type, Object value, String number, String label) {
        this.id = id;
        this.type = type;
        this.value = value;
        this.number = number;
        this.label = label;
    }

    /** The room's promote data as an item; null for a kind the column doesn't show. */
    public static PromoteItem from(Promote.DataBean data) {
        // The commodity id, as text, feeds the id, number and label fields in the cases below.
        String commodity = String.valueOf(data.getCommodityId());
        switch (data.getType()) {
            case Promote.DataBean.DOWN_PAYMENT:
                // A deposit uses the commodity id for id, number and label. Its value is the
                // deposit amount as text.
                return new PromoteItem(commodity, 1, String.valueOf(data.getDeposit()), commodity, commodity);
            case Promote.DataBean.COUPON:
                // A coupon's value is the commodity id as text, not the promote's own id.
                return new PromoteItem(data.getId(), 2, commodity, commodity, data.getName());
            case Promote.DataBean.PRODUCT:
                // A product's value is a two-element array: commodity id first, name second.
                // Readers cast getValue accordingly.
                return new PromoteItem(data.getId(), 3, new String[]{commodity, data.getName()}, commodity, data.getName());
            default:
                return null;
        }
    }

    public String getId() {
        return id;
    }

    public int getType() {
        return type;
    }

    public Object getValue() {
        return value;
    }

    public String getNumber() {
        return number;
    }

    public String getLabel() {
        return label;
    }

    @Override
    public int compareTo(PromoteItem other) {
        // Only the type is compared, so items of one type are equal here. A stable sort keeps
        // their arrival order.
        return Integer.compare(type, other.type);
    }
}
