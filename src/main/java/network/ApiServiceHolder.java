package network;

import api.ApiService;

import v4.i_2;

/**
 * Wraps a single ApiService; the field is final and never reassigned.
 */
public final class ApiServiceHolder {
    public final ApiService apiService;

    public ApiServiceHolder(ApiService apiService) {
        i_2.f("apiService", apiService);
        this.apiService = apiService;
    }
}
