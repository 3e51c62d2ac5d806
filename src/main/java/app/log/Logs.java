package app.log;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.ArrayList;
import java.util.List;

/**
 * Fan-out point for all log calls. Each call reaches every tree in the current snapshot, in
 * snapshot order.
 */
public final class Logs {
    private static final LogTree[] EMPTY_TREES = new LogTree[0];
    private static final List<LogTree> trees = new ArrayList<>();

    /**
     * Volatile so logging threads read the latest array without taking the lock on trees. Replace
     * the array as a whole rather than changing its elements.
     */
    volatile static LogTree[] treeSnapshot = EMPTY_TREES;

    /**
     * Overrides every public log method, so its prepareAndLog and emit are never reached through
     * it.
     */
    private static final LogTree broadcaster = new LogTree() {
        @Override @SuppressWarnings("ConstantConditions")
        public final void log(final String message, final Object... args) {
            // Iterates the array read at loop start, so a concurrent snapshot swap does not affect
            // a broadcast already in progress.
            for (LogTree tree : treeSnapshot)
                tree.log(message, args);
        }

        @Override @SuppressWarnings("ConstantConditions")
        public final void logWithThrowable(final Throwable t, final String message, final Object... args) {
            for (LogTree tree : treeSnapshot)
                tree.logWithThrowable(t, message, args);
        }

        @Override @SuppressWarnings("ConstantConditions")
        public final void logWarning(final Throwable t, final String message, final Object... args) {
            for (LogTree tree : treeSnapshot)
                tree.logWarning(t, message, args);
        }

        @Override @SuppressWarnings("ConstantConditions")
        public final void logInfo(final Throwable t, final String message, final Object... args) {
            for (LogTree tree : treeSnapshot)
                tree.logInfo(t, message, args);
        }

        @Override @SuppressWarnings("ConstantConditions")
        public final void logThrowable(final Throwable t) {
            for (LogTree tree : treeSnapshot)
                tree.logThrowable(t);
        }

        @Override protected final void emit(final String tag, final String message, final Throwable throwable) {
            // Reached only if a public log method is added to LogTree without being overridden
            // here.
            throw new AssertionError("Missing override for log method.");
        }
    };

    /**
     * Log a debug message with optional format args.
     */
    public static void debug(final String message, final Object... args) {
        broadcaster.log(message, args);
    }

    /**
     * Log a info message with optional format args.
     */
    public static void info(final String message, final Object... args) {
        // Passes a null throwable, so only the message is logged.
        broadcaster.logWithThrowable(null, message, args);
    }

    /**
     * Log a warn message with optional format args.
     */
    public static void warn(final String message, final Object... args) {
        broadcaster.logWarning(null, message, args);
    }

    /**
     * Log a error message with optional format args.
     *
     * @param throwable throwable to log.
     */
    public static void error(final Throwable throwable, final String message, final Object... args) {
        // Unlike the other levels, this one forwards the throwable, and its stack trace is
        // appended after the message.
        broadcaster.logInfo(throwable, message, args);
    }

    /**
     * Only log the throwable
     */
    public static void logThrowable(final Throwable throwable) {
        broadcaster.logThrowable(throwable);
    }

    public static int treeCount() {
        // The lock guards the list. The volatile snapshot is read without it.
        synchronized (trees) {
            return treeSnapshot.length;
        }
    }

    public static abstract class LogTree {
        /**
         * Per thread and per tree. A tag set here applies only to the next log call on the same
         * thread.
         */
        final ThreadLocal<String> tag = new ThreadLocal<>();

        private String takeTag() {
            final String tag = this.tag.get();
            // Removed once read, so a tag never leaks into later calls on this thread.
            if (tag != null) this.tag.remove();
            return tag;
        }

        /**
         * Log a debug message with optional format args.
         */
        public void log(final String message, final Object... args) {
            prepareAndLog(null, message, args);
        }

        /**
         * Log a info message with optional format args.
         *
         * @param throwable throwable to log.
         */
        public void logWithThrowable(final Throwable throwable, final String message, final Object... args) {
            prepareAndLog(throwable, message, args);
        }

        /**
         * Log a warn message with optional format args.
         *
         * @param throwable throwable to log.
         */
        public void logWarning(final Throwable throwable, final String message, final Object... args) {
            prepareAndLog(throwable, message, args);
        }

        /**
         * Log a error message with optional format args.
         *
         * @param throwable throwable to log.
         */
        public void logInfo(final Throwable throwable, final String message, final Object... args) {
            prepareAndLog(throwable, message, args);
        }

        /**
         * Only log the throwable
         */
        public void logThrowable(final Throwable throwable) {
            prepareAndLog(throwable, null);
        }

        @SuppressWarnings("ConstantConditions")
        private void prepareAndLog(final Throwable throwable, final String message, final Object... args) {
            // Clears the tag on every call, even when nothing is logged below.
            final String tag = takeTag();
            String message1 = message;
            // An empty message counts as no message.
            if (message1 != null && message1.length() == 0) message1 = null;

            if (message1 == null) {
                // With neither a message nor a throwable there is nothing to log, and emit is
                // skipped.
                if (throwable == null) return;
                else message1 = stackTraceOf(throwable);
            }
            else {
                // Formats only when args are given. A message containing '%' and no args is used
                // as is and cannot throw a format error.
                if (args != null && args.length > 0) {
                    message1 = String.format(message1, args);
                }
                if (throwable != null) {
                    // For example, "boom" with an exception becomes "boom\n" followed by its
                    // printed stack trace.
                    message1 = message1 + "\n" + stackTraceOf(throwable);
                }
            }
            emit(tag, message1, throwable);
        }

        private static String stackTraceOf(final Throwable throwable) {
            // 256 is only the starting capacity. Longer stack traces grow the buffer.
            final StringWriter sw = new StringWriter(256);
            final PrintWriter pw = new PrintWriter(sw, false);
            throwable.printStackTrace(pw);
            // Flushes so everything printed is in the buffer before it is read.
            pw.flush();
            return sw.toString();
        }

        /**
         * Called after the log args are sanitized, with the tag taken for this call (or null), the
         * formatted message with any stack trace appended, and the throwable (or null).
         */
        protected abstract void emit(String tag, String message, Throwable throwable);
    }
}
