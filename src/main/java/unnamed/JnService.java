package unnamed;

import android.content.Context;

import com.alibaba.android.arouter.facade.template.IProvider;

/**
 * An ARouter provider with one method, open, taking a Context.
 */
public interface JnService extends IProvider {

    void open(Context context);
}
