/*
 * Holds the settings the tool reads at runtime, filled in one step by the nested Builder: callers
 * chain its setters, each of which stores a value and returns the same builder, then call build,
 * which copies every builder field into a new ToolConfig. During that copy two values are derived:
 * the channel falls back to defaultChannel when no channel was set, and an empty tagPrefix is
 * replaced by sourceTag. build also hands the crashReport flag to DebugUtil.setDebug and
 * StatisticsUtil.setDebug. ToolCore.init, which takes a built config, later branches on
 * DebugUtil.isDebug().
 */
package com.obraren.tool.bucket;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.noah.keeplivedemo.NotificationConfig;
import com.obraren.tool.utils.DebugUtil;
import com.obraren.tool.utils.StatisticsUtil;

import java.util.List;

import unnamed.EcpmConfig;
import unnamed.RequestInterceptor;

/**
 * Immutable settings built only through Builder; fields have no setters apart from ecpmConfig,
 * userData and cacheSize.
 */
public class ToolConfig {
    @NonNull
    private String customData = "";
    /**
     * build stores the builder's channel, or defaultChannel when channel was never set. It is
     * therefore non-null whenever defaultChannel is non-null.
     */
    private String channel;
    private Object userData;
    /**
     * This is the same list object the caller passed to Builder.setModules, and no copy is made.
     * Later changes to that list show through getModules. It is null when setModules was never
     * called.
     */
    private List<Class<?>> modules;
    private String uriScheme = "";
    private String pageTag;
    private boolean autoReport;
    /**
     * One of the fields still writable after build, so a later setEcpmConfig call overrides
     * whatever the builder supplied.
     */
    private EcpmConfig ecpmConfig;
    private boolean crashReport;
    private String reportUrl;
    private String sdkKey;
    private boolean trackEnabled;
    private String appKey;
    private int retryCount;
    private NotificationConfig notificationConfig;
    private int cacheSize;
    private boolean debugLogs;
    private String extraParams;
    private String appId;
    /**
     * After build this holds the builder's tagPrefix, or sourceTag when that was null or empty.
     * For example, tagPrefix "" with sourceTag "shop" gives "shop".
     */
    private String tagPrefix = "";
    private String cookie = "";
    private String sourceTag = "";

    /**
     * This value is read only through the deprecated getMaxRetries. build overwrites this
     * initializer with the builder's maxRetries, which is 0 unless Builder.setMaxRetries was
     * called.
     */
    private int maxRetries = 1;
    private String callbackUrl = "";

    /**
     * The default equals Builder.prodEndpoint, and testEndpoint is its test counterpart. Nothing
     * in this class chooses between the two; they are only stored and returned.
     */
    private String prodEndpoint = "https://analytics.example:4006/sa?project=sample";      // 生产环境端点地址

    private String version = "1";

    private String proxyHost = "";
    private String routeHost = "";

    private boolean offlineMode;

    /**
     * Held by reference: build copies the builder's interceptor object, so every config built from
     * one builder shares the same instance.
     */
    private RequestInterceptor interceptor;

    private String productIdPrefix = "17305_prdid_";

    private String clientSecret = "";

    /**
     * Kept as text rather than a number. The default is passed through unparsed, so a caller
     * needing a number has to parse it and handle values that are not numeric.
     */
    private String timeout = "200000";

    private String oauthToken = "";

    private boolean verbose;

    private String packageSuffix = "";

    @NonNull
    private Class<?> loginActivity;

    private String referrer = "";

    private String userAgent = "";

    private String schemeName = "";

    private String dataSource = "";

    /**
     * The initializer is 0, but build copies the builder's logLevel, whose default is 1. An
     * unconfigured build therefore yields 1.
     */
    private int logLevel;

    /**
     * Like loginActivity, this is null after build unless Builder.setHomeActivity was called.
     */
    @NonNull
    private Class<?> homeActivity;

    private String testEndpoint = "http://analytics-test.example/sa?project=sample_test"; // 测试环境端点地址

    /**
     * build never assigns apiBaseUrl, testApiBaseUrl or webBaseUrl, and the builder has no setters
     * for them. Every instance therefore returns these initializer values.
     */
    private String apiBaseUrl = "https://api.example/";     // 正式环境API基础路径
    private String testApiBaseUrl = "https://test-api.example/"; // 测试环境API基础URL
    private String webBaseUrl = "http://web.example/";

    /**
     * Unlike apiBaseUrl, apiHost and testApiHost are copied from the builder, whose defaults equal
     * these initializers.
     */
    private String apiHost = "https://api.example/"; // API主机地址
    private String testApiHost = "https://test-api.example/"; // API测试环境主机地址

    /**
     * adEnabled is false and adPosition is null unless they are set on the builder; build copies
     * both.
     */
    private boolean adEnabled;
    private String adPosition;

    public boolean isAdEnabled() {
        return adEnabled;
    }

    public String getAdPosition() {
        return adPosition;
    }

    public String getTestApiHost() {
        return testApiHost;
    }

    /**
     * Returns either the object given to Builder.setUserData or one set later through setUserData;
     * it is null if neither was called.
     */
    public Object getUserData() {
        return userData;
    }

    public String getSourceTag() {
        return sourceTag;
    }

    /**
     * Empty or null only when sourceTag was also empty or null, because build substitutes
     * sourceTag for an empty tagPrefix.
     */
    public String getTagPrefix() {
        return tagPrefix;
    }

    public String getApiBaseUrl() {
        return apiBaseUrl;
    }

    public String getSchemeName() {
        return schemeName;
    }

    public boolean isOfflineMode() {
        return offlineMode;
    }

    public String getWebBaseUrl() {
        return webBaseUrl;
    }

    /**
     * Result of the null fallback in build. For example, with neither setChannel nor
     * setDefaultChannel called, this returns "bbznet".
     */
    public String getChannel() {
        return channel;
    }

    /**
     * Mutates this instance in place. If this is the config passed to ToolCore.init, every later
     * ToolCore.getConfig().getEcpmConfig() call sees the new value.
     */
    public void setEcpmConfig(final EcpmConfig ecpmConfig) {
        this.ecpmConfig = ecpmConfig;
    }

    public String getCallbackUrl() {
        return callbackUrl;
    }

    /**
     * Replaces only this config's reference. The builder keeps its old userData, so another build
     * from it restores that value.
     */
    public void setUserData(final Object object) {
        this.userData = object;
    }

    public String getApiHost() {
        return apiHost;
    }

    public String getAppKey() {
        return appKey;
    }

    public boolean isVerbose() {
        return verbose;
    }

    public String getSdkKey() {
        return sdkKey;
    }

    public String getPackageSuffix() {
        return packageSuffix;
    }

    public RequestInterceptor getInterceptor() {
        return interceptor;
    }

    public String getCookie() {
        return cookie;
    }

    /**
     * Returns the stored list itself, possibly null, so mutating the result also changes what this
     * config holds.
     */
    public List<Class<?>> getModules() {
        return modules;
    }

    public NotificationConfig getNotificationConfig() {
        return notificationConfig;
    }

    @Deprecated
    public int getMaxRetries() {
        return maxRetries;
    }

    public String getRouteHost() {
        return routeHost;
    }

    public String getProxyHost() {
        return proxyHost;
    }

    public String getAppId() {
        return appId;
    }

    public Class<?> getLoginActivity() {
        return loginActivity;
    }

    public boolean isTrackEnabled() {
        return trackEnabled;
    }

    public String getTestEndpoint() {
        return testEndpoint;
    }

    public String getProdEndpoint() {
        return prodEndpoint;
    }

    public boolean isDebugLogs() {
        return debugLogs;
    }

    public boolean isCrashReport() {
        return crashReport;
    }

    public String getDataSource() {
        return dataSource;
    }

    public String getTestApiBaseUrl() {
        return testApiBaseUrl;
    }

    public String getUserAgent() {
        return userAgent;
    }

    public boolean isAutoReport() {
        return autoReport;
    }

    public String getClientSecret() {
        return clientSecret;
    }

    public String getOauthToken() {
        return oauthToken;
    }

    public String getReferrer() {
        return referrer;
    }

    public String getVersion() {
        return version;
    }

    /**
     * Post-build override of the builder's cacheSize. There is no range check, so zero or negative
     * sizes are stored as given.
     */
    public void setCacheSize(final int size) {
        this.cacheSize = size;
    }

    public String getExtraParams() {
        return extraParams;
    }

    @NonNull
    public String getCustomData() {
        return customData;
    }

    /**
     * 0 unless Builder.setRetryCount was called. It is independent of maxRetries; build copies
     * each from its own builder field.
     */
    public int getRetryCount() {
        return retryCount;
    }

    public Class<?> getHomeActivity() {
        return homeActivity;
    }

    public String getUriScheme() {
        return uriScheme;
    }

    public String getTimeout() {
        return timeout;
    }

    public int getLogLevel() {
        return logLevel;
    }

    public EcpmConfig getEcpmConfig() {
        return ecpmConfig;
    }

    public String getProductIdPrefix() {
        return productIdPrefix;
    }

    public String getReportUrl() {
        return reportUrl;
    }

    public int getCacheSize() {
        return cacheSize;
    }

    public String getPageTag() {
        return pageTag;
    }

    /**
     * Collects settings in mutable fields that carry their own defaults, and each setter stores
     * its argument without validation. Fields are never reset, so a second build repeats the first
     * one's values plus any setters called in between. Object references such as modules,
     * userData, interceptor and the config objects are shared by every config built while they are
     * set.
     */
    public static final class Builder {
        private String appKey;

        private String sdkKey;

        /**
         * 渠道标识
         **/
        private String channel;

        /**
         * 自定义链接
         **/
        private String uriScheme = "";

        private String sourceTag = "";

        private int maxRetries;
        private String callbackUrl = "";
        private String prodEndpoint = "https://analytics.example:4006/sa?project=sample";
        private String testEndpoint = "http://analytics-test.example/sa?project=sample_test";

        private String proxyHost = "";
        private String routeHost = "";
        private String version = "1";
        private String productIdPrefix = "17305_prdid_";
        private String extraParams;

        /**
         * 打印日志
         **/
        private int logLevel = 1;

        private String timeout = "200000";

        private String userAgent = "";

        private String referrer = "";

        private String dataSource = "";

        private String packageSuffix = "";

        /**
         * 打印详细日志
         */
        private boolean verbose;

        private String clientSecret = "";

        private String schemeName = "";

        private NotificationConfig notificationConfig;

        /**
         * 重试次数
         */
        private int retryCount;

        /**
         * 缓存大小
         **/
        private int cacheSize;

        /**
         * cookie
         **/
        private String cookie = "";

        /**
         * 自定义参数
         **/
        @NonNull
        private String customData = "";

        /**
         * 为空时使用sourceTag
         **/
        private String tagPrefix = "";

        /**
         * 应用id
         */
        private String appId;

        /**
         * 默认渠道
         **/
        private String defaultChannel = "bbznet";

        private String oauthToken = "";

        private boolean autoReport;

        /**
         * Defaults to true, so the built config reports tracking as enabled unless
         * setTrackEnabled(false) is called.
         */
        private boolean trackEnabled = true;

        /**
         * No default: this stays null until setLoginActivity is called, and build passes that null
         * on.
         */
        @NonNull
        private Class<?> loginActivity;

        @NonNull
        private Class<?> homeActivity;

        private boolean offlineMode = false;

        /**
         * Copied by reference into every config built while it is set.
         */
        private Object userData;
        private String pageTag;

        private RequestInterceptor interceptor;

        private EcpmConfig ecpmConfig;

        /**
         * Besides being copied into the config, this flag is passed to DebugUtil.setDebug and
         * StatisticsUtil.setDebug on every build.
         */
        private boolean crashReport;

        private boolean debugLogs;

        private List<Class<?>> modules;

        private String reportUrl;

        private String apiHost = "https://api.example/";
        private String testApiHost = "https://test-api.example/";

        private boolean adEnabled;
        private String adPosition;

        /**
         * Equivalent to new Builder(); each call starts from all the defaults declared above.
         */
        public static Builder newBuilder() {
            return new Builder();
        }

        /**
         * 生产端点
         */
        public Builder setProdEndpoint(final String prodEndpoint) {
            this.prodEndpoint = prodEndpoint;
            return this;
        }

        public Builder setUserData(final Object userData) {
            this.userData = userData;
            return this;
        }

        public Builder setSchemeName(final String schemeName) {
            this.schemeName = schemeName;
            return this;
        }

        public Builder setReportUrl(final String url) {
            this.reportUrl = url;
            return this;
        }

        /**
         * Overrides the default of 1. The value is stored without any range check.
         */
        public Builder setLogLevel(final int logLevel) {
            this.logLevel = logLevel;
            return this;
        }

        /***
         * 开启自动回传功能
         */
        public Builder setAutoReport(final boolean autoReport) {
            this.autoReport = autoReport;
            return this;
        }

        /**
         * 其他参数
         */
        public Builder setExtraParams(final String extraParams) {
            this.extraParams = extraParams;
            return this;
        }

        /**
         * 打印详细日志
         */
        public Builder setVerbose(final boolean verbose) {
            this.verbose = verbose;
            return this;
        }

        /**
         * Passing null or "" makes build fall back to sourceTag, while the builder's own tagPrefix
         * stays as passed.
         */
        public Builder setTagPrefix(final String tagPrefix) {
            this.tagPrefix = tagPrefix;
            return this;
        }

        public Builder setProductIdPrefix(final String productIdPrefix) {
            this.productIdPrefix = productIdPrefix;
            return this;
        }

        public Builder setReferrer(final String referrer) {
            this.referrer = referrer;
            return this;
        }


        public Builder setInterceptor(final RequestInterceptor interceptor) {
            this.interceptor = interceptor;
            return this;
        }

        public Builder setOfflineMode(final boolean offlineMode) {
            this.offlineMode = offlineMode;
            return this;
        }

        public Builder setRouteHost(final String routeHost) {
            this.routeHost = routeHost;
            return this;
        }

        /**
         * Also feeds tagPrefix in build when tagPrefix is empty. Because only the values held at
         * build time count, the order of setSourceTag and setTagPrefix calls does not matter.
         */
        public Builder setSourceTag(final String sourceTag) {
            this.sourceTag = sourceTag;
            return this;
        }

        public Builder setLoginActivity(@NonNull final Class<?> loginActivity) {
            this.loginActivity = loginActivity;
            return this;
        }

        public Builder setHomeActivity(@NonNull final Class<?> homeActivity) {
            this.homeActivity = homeActivity;
            return this;
        }

        public Builder setNotificationConfig(final NotificationConfig notificationConfig) {
            this.notificationConfig = notificationConfig;
            return this;
        }

        public Builder setClientSecret(final String clientSecret) {
            this.clientSecret = clientSecret;
            return this;
        }

        /**
         * 是否使用数据统计
         */
        public Builder setTrackEnabled(final boolean trackEnabled) {
            this.trackEnabled = trackEnabled;
            return this;
        }

        public Builder setDataSource(final String dataSource) {
            this.dataSource = dataSource;
            return this;
        }

        public Builder setVersion(final String version) {
            this.version = version;
            return this;
        }


        public Builder setCallbackUrl(final String callbackUrl) {
            this.callbackUrl = callbackUrl;
            return this;
        }

        public Builder setRetryCount(final int count) {
            this.retryCount = count;
            return this;
        }

        public Builder setCustomData(@NonNull final String customData) {
            this.customData = customData;
            return this;
        }

        /**
         * The value can still be replaced after build through ToolConfig.setEcpmConfig.
         */
        public Builder setEcpmConfig(final EcpmConfig ecpmConfig) {
            this.ecpmConfig = ecpmConfig;
            return this;
        }

        public Builder setAppId(final String appId) {
            this.appId = appId;
            return this;
        }

        /**
         * Copies every builder field; defaultChannel stands in for an unset channel. The same builder
         * can build again.
         */
        public ToolConfig build() {
            // Each call creates a fresh instance, so configs built from one builder share only the
            // object references copied below, not their fields.
            final ToolConfig config = new ToolConfig();
            config.referrer = this.referrer;
            config.dataSource = this.dataSource;
            config.proxyHost = this.proxyHost;
            config.sourceTag = this.sourceTag;
            config.productIdPrefix = this.productIdPrefix;
            config.prodEndpoint = this.prodEndpoint;
            config.callbackUrl = this.callbackUrl;
            config.cookie = this.cookie;
            config.timeout = this.timeout;
            config.uriScheme = this.uriScheme;
            config.userAgent = this.userAgent;
            config.clientSecret = this.clientSecret;
            config.version = this.version;
            config.testEndpoint = this.testEndpoint;
            config.tagPrefix = this.tagPrefix;
            config.oauthToken = this.oauthToken;
            config.schemeName = this.schemeName;
            config.routeHost = this.routeHost;
            config.packageSuffix = this.packageSuffix;
            config.retryCount = this.retryCount;
            config.crashReport = this.crashReport;
            config.logLevel = this.logLevel;
            config.notificationConfig = this.notificationConfig;
            config.trackEnabled = this.trackEnabled;
            // Only null triggers the fallback. With no setChannel call the result is
            // defaultChannel ("bbznet" unless changed), while setChannel("") yields "".
            config.channel = this.channel != null ? this.channel : this.defaultChannel;
            config.appId = this.appId;
            config.autoReport = this.autoReport;
            config.ecpmConfig = this.ecpmConfig;
            config.homeActivity = this.homeActivity;
            config.loginActivity = this.loginActivity;
            config.customData = this.customData;
            config.cacheSize = this.cacheSize;
            config.userData = this.userData;
            // Reference copy: the config and the builder hold the same list.
            config.modules = this.modules;
            config.pageTag = this.pageTag;
            config.appKey = this.appKey;
            config.offlineMode = this.offlineMode;
            config.verbose = this.verbose;
            config.interceptor = this.interceptor;
            config.sdkKey = this.sdkKey;
            config.reportUrl = this.reportUrl;
            config.extraParams = this.extraParams;
            config.debugLogs = this.debugLogs;
            config.maxRetries = this.maxRetries;
            config.apiHost = this.apiHost;
            config.testApiHost = this.testApiHost;
            config.adEnabled = this.adEnabled;
            config.adPosition = this.adPosition;

            // A side effect of every build, separate from the returned object. ToolCore.init later
            // branches on DebugUtil.isDebug() to decide whether to turn on ARouter logging and
            // start StatisticsManager.
            DebugUtil.setDebug(crashReport);
            StatisticsUtil.setDebug(crashReport);

            // Runs after tagPrefix was already copied, overwriting it. TextUtils.isEmpty treats
            // null and "" alike, so tagPrefix null with sourceTag "a" gives "a". If sourceTag is
            // also empty, that empty value is kept.
            if (TextUtils.isEmpty(tagPrefix)) {
                config.tagPrefix = sourceTag;
            }

            return config;
        }

        /**
         * 最大重试次数
         */
        @Deprecated
        public Builder setMaxRetries(final int maxRetries) {
            this.maxRetries = maxRetries;
            return this;
        }

        /**
         * 超时设置
         */
        public Builder setTimeout(final String timeout) {
            // Stores the text as given; no parsing or numeric check happens here.
            this.timeout = timeout;
            return this;
        }

        /**
         * 页面统计tag
         */
        public Builder setPageTag(final String pageTag) {
            this.pageTag = pageTag;
            return this;
        }

        /**
         * 默认渠道
         */
        public Builder setDefaultChannel(final String defaultChannel) {
            // Used by build only while channel is still null, so it has no effect once setChannel
            // received a non-null value. Passing null here with no channel leaves the config's
            // channel null.
            this.defaultChannel = defaultChannel;
            return this;
        }

        /**
         * 测试端点
         */
        public Builder setTestEndpoint(final String testEndpoint) {
            this.testEndpoint = testEndpoint;
            return this;
        }


        public Builder setUserAgent(final String userAgent) {
            this.userAgent = userAgent;
            return this;
        }

        /**
         * Keeps the caller's list reference. Changes made to it after build are visible in every
         * config built from this builder.
         */
        public Builder setModules(@NonNull List<Class<?>> modules) {
            this.modules = modules;
            return this;
        }

        public Builder setProxyHost(final String proxyHost) {
            this.proxyHost = proxyHost;
            return this;
        }

        /**
         * 秘钥-key
         */
        public Builder setSdkKey(final String sdkKey) {
            this.sdkKey = sdkKey;
            return this;
        }

        /**
         * Passing null restores the defaultChannel fallback at build time.
         */
        public Builder setChannel(final String channel) {
            this.channel = channel;
            return this;
        }

        /**
         * appkey
         */
        public Builder setAppKey(final String appkey) {
            this.appKey = appkey;
            return this;
        }


        public Builder setDebugLogs(final boolean debugLogs) {
            this.debugLogs = debugLogs;
            return this;
        }

        public Builder setOauthToken(final String oauthToken) {
            this.oauthToken = oauthToken;
            return this;
        }

        public Builder setCacheSize(final int size) {
            this.cacheSize = size;
            return this;
        }

        public Builder setUriScheme(final String uriScheme) {
            this.uriScheme = uriScheme;
            return this;
        }

        /**
         * Reaches DebugUtil and StatisticsUtil only when build runs, not at this call.
         */
        public Builder setCrashReport(final boolean crashReport) {
            this.crashReport = crashReport;
            return this;
        }

        /**
         * 包名后缀
         */
        public Builder setPackageSuffix(final String suffix) {
            this.packageSuffix = suffix;
            return this;
        }

        public Builder setCookie(final String cookie) {
            this.cookie = cookie;
            return this;
        }

        public Builder setApiHost(final String apiHost) {
            this.apiHost = apiHost;
            return this;
        }

        public Builder setTestApiHost(final String testApiHost) {
            this.testApiHost = testApiHost;
            return this;
        }

        public Builder setAdEnabled(final boolean adEnabled) {
            this.adEnabled = adEnabled;
            return this;
        }

        public Builder setAdPosition(final String adPosition) {
            this.adPosition = adPosition;
            return this;
        }
    }
}
