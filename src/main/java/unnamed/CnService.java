/*
 * An ARouter provider set up with a Context and RequestInterceptor, then reset.
 */
package unnamed;

import android.content.Context;

import com.alibaba.android.arouter.facade.template.IProvider;

public interface CnService extends IProvider {

    void configure(Context context, RequestInterceptor interceptor);

    void reset();
}
