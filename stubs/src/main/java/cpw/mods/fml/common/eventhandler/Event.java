// Stand-in for FML 1.7.10 (cpw.mods.fml.common.eventhandler.Event): the base of every bus event, with its cancel flag
// and result.
package cpw.mods.fml.common.eventhandler;

public class Event {
    /** Set by a listener that cancels the event; none of the mod's listeners does (setCanceled is not stood in). */
    private boolean canceled;
    private Result result = Result.DEFAULT;

    public boolean isCanceled() {
        return this.canceled;
    }

    public Result getResult() {
        return this.result;
    }

    public void setResult(Result value) {
        this.result = value;
    }

    public enum Result {
        DENY, DEFAULT, ALLOW
    }
}
