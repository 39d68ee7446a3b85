/*
 * Edit-event source whose only behavior comes from CallbackBridge with the given callback state.
 */
package unnamed;

/**
 * A text field's source of edit events; the bridge to its callback state.
 */
public class EventSource extends CallbackBridge {
    public EventSource(CallbackState callbackState) {
        super(callbackState);
    }
}
