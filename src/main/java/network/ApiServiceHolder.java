/*
 * Wraps a non-null ApiService instance so it can be injected as one object.
 */
package network;

import api.ApiService;

import kotlin.jvm.internal.Intrinsics;

public final class ApiServiceHolder {
    public final ApiService apiService;

    public ApiServiceHolder(ApiService apiService) {
        Intrinsics.checkNotNullParameter(apiService, "apiService");
        this.apiService = apiService;
    }
}
