/*
 * Leaves onSequenceCallback empty for subclasses, which must still implement onRangeChanged with
 * the new and previous values.
 */
package unnamed;

import com.melsanor.melsanor_live_sdk.listener.SequenceListener;

public abstract class SequenceListenerAdapter implements SequenceListener {
	@Override
	public void onSequenceCallback(long l) {

	}

	public abstract void onRangeChanged(long _new, long _old);
}
