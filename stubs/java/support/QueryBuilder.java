// Stand-in for an R8-outlined cast in androidx.core's unhandled-key dispatch (library internal).
package support;

public final class QueryBuilder {
    private QueryBuilder() {
    }

    public static Object castListener(Object listener) {
        return listener;
    }
}
