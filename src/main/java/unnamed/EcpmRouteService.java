package unnamed;

import android.content.Context;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.obraren.tool.bucket.ToolCore;

@Route(path = "/toolecpm/ecpm")
public class EcpmRouteService implements EcpmService {

    @Override
    public String getVersion() {
        return ToolCore.getConfig().getVersion();
    }

    @Override
    public boolean isAdEnabled() {
        return ToolCore.getConfig().isAdEnabled();
    }

    @Override
    public String getAdPosition() {
        return ToolCore.getConfig().getAdPosition();
    }

    @Override
    public String getAppKey() {
        return ToolCore.getConfig().getAppKey();
    }

    @Override
    public boolean isLogEnabled() {
        return ToolCore.getConfig().isDebugLogs();
    }

    @Override
    public String getChannel() {
        return ToolCore.getConfig().getChannel();
    }

    @Override
    public EcpmConfig getConfig() {
        return ToolCore.getConfig().getEcpmConfig();
    }

    @Override
    public void init(Context context) {

    }
}
