package unnamed;

import com.alibaba.android.arouter.facade.template.IProvider;

/**
 * An ARouter provider exposing ad settings: version, enabled flag, position, app key, log flag,
 * channel and config.
 */
public interface EcpmService extends IProvider {

    String getVersion();

    boolean isAdEnabled();

    String getAdPosition();

    String getAppKey();

    boolean isLogEnabled();

    String getChannel();

    EcpmConfig getConfig();
}
