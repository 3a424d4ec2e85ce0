/*
 * Groups the init-chain listener interface with a do-nothing implementation; the private
 * constructor keeps this holder class from being instantiated.
 */
package foundation.engine.android.sdk.core.lib.util.task;

/**
 * Listener types for init chains.
 */
public final class TaskManager {

    private TaskManager() {
    }

    public interface TaskListener {
        void onStart();

        void onTaskStart(InitTask task);

        void onTaskEnd(InitTask task);

        void onFinish();
    }

    /**
     * Implements all four callbacks with empty bodies, so a subclass overrides only those it
     * needs.
     */
    public static class SimpleTaskListener implements TaskListener {
        @Override
        public void onStart() {
        }

        @Override
        public void onTaskStart(InitTask task) {
        }

        @Override
        public void onTaskEnd(InitTask task) {
        }

        @Override
        public void onFinish() {
        }
    }
}
