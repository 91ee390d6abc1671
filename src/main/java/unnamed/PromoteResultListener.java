package unnamed;

/**
 * Told of the promotions the room opens or closes.
 */
public interface PromoteResultListener {
    /**
     * promoteResult.isSuccess() tells an opening from a closing.
     */
    void onPromoteResult(PromoteResult promoteResult);
}
