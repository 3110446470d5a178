package network;

import api.ApiService;

import d5.a0_2;

import g4.c_2;

import h3.h_2;

import i6.c0_2;
import i6.e_2;
import i6.t_2;
import i6.x_2;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;

import t5.r_2;
import t5.v_2;

import v4.i_2;

/**
 * Provider whose output depends on kind: 0 wraps the service supplied by source, any other value
 * builds a new client setup.
 */
public final class ServiceFactory implements c_2 {
    public final int kind;
    public final Object source;

    public ServiceFactory(int kind, Object source) {
        this.kind = kind;
        this.source = source;
    }

    @Override // g4.c_2
    public final Object get() {
        switch (this.kind) {
            case 0:
                ApiService apiService = (ApiService) ((j4.a_2) this.source).get();
                return new ApiServiceHolder(apiService);
            default:
                ((a0_2) this.source).getClass();
                f6.b_2 loggingInterceptor = new f6.b_2();
                loggingInterceptor.c_4 = 4;
                v_2.a_2 clientBuilder = new v_2.a_2();
                clientBuilder.c.add(loggingInterceptor);
                TimeUnit timeUnit = TimeUnit.SECONDS;
                i_2.f("unit", timeUnit);
                clientBuilder.s = u5.b_2.b(timeUnit);
                clientBuilder.r = u5.b_2.b(timeUnit);
                v_2 client = new v_2(clientBuilder);
                x_2 platform = x_2.c;
                ArrayList converterFactories = new ArrayList();
                ArrayList callAdapterFactories = new ArrayList();
                r_2.a_2 urlBuilder = new r_2.a_2();
                urlBuilder.d(null, "https://api.example/");
                r_2 baseUrl = urlBuilder.a();
                List<String> pathSegments = baseUrl.f_2;
                // The last path segment is empty only when the base URL ends in a slash, which
                // relative endpoint paths need to resolve beneath it.
                if (!"".equals(pathSegments.get(pathSegments.size() - 1))) {
                    throw new IllegalArgumentException("baseUrl must end in /: " + baseUrl);
                }
                converterFactories.add(new k6.c_2());
                h_2 gson = new h_2();
                converterFactories.add(new j6.a_2(gson));
                Executor executor = platform.a();
                ArrayList adapterFactories = new ArrayList(callAdapterFactories);
                i6.h_2 executorAdapterFactory = new i6.h_2(executor);
                // When platform.a is set, e_2.a is placed ahead of the executor-backed factory, so
                // it is consulted first.
                adapterFactories.addAll(platform.a ? Arrays.asList(new i6.c_2.a_2[]{e_2.a, executorAdapterFactory}) : Collections.singletonList(executorAdapterFactory));
                // Exact capacity: the user factories, one leading built-in and one trailing entry
                // when platform.a is set; two user factories give 3 or 4.
                ArrayList allConverterFactories = new ArrayList(converterFactories.size() + 1 + (platform.a ? 1 : 0));
                // The built-in factory is added first so it is consulted before the user
                // factories.
                allConverterFactories.add(new i6.a_2());
                allConverterFactories.addAll(converterFactories);
                allConverterFactories.addAll(platform.a ? Collections.singletonList(t_2.a) : Collections.emptyList());
                return new c0_2(client, baseUrl, Collections.unmodifiableList(allConverterFactories), Collections.unmodifiableList(adapterFactories));
        }
    }
}
