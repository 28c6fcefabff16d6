/*
 * Stand-in for the Seewo open-platform SDK (com.seewo.open.sdk), which no package registry serves.
 * Base of every request: the param sent as JSON, the API path, and the class its answer is read into.
 */
package com.seewo.open.sdk;

public abstract class OpenApiRequest<P, R extends OpenApiResult> {

    private final P param;

    private final String path;

    private final Class<R> resultClass;

    protected OpenApiRequest(P param, String path, Class<R> resultClass) {
        this.param = param;
        this.path = path;
        this.resultClass = resultClass;
    }

    public P getParam() {
        return param;
    }

    public String getPath() {
        return path;
    }

    public Class<R> getResultClass() {
        return resultClass;
    }

    @Override
    public String toString() {
        return getClass().getSimpleName() + "(path=" + path + ", param=" + param + ")";
    }
}
