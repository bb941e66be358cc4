/*
 * An ARouter provider type that declares no methods of its own.
 */
package unnamed;

import com.alibaba.android.arouter.facade.template.IProvider;

public interface InService extends IProvider {
}
