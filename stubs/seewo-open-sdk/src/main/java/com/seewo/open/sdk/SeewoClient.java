/*
 * Stand-in for the Seewo open-platform SDK (com.seewo.open.sdk), which no package registry serves.
 * Only the members this project calls.
 */
package com.seewo.open.sdk;

public interface SeewoClient {

    <R extends OpenApiResult> R invoke(OpenApiRequest<?, R> request);
}
