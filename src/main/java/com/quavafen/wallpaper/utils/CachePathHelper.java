package com.quavafen.wallpaper.utils;

import com.blankj.utilcode.util.PathUtils;
import com.blankj.utilcode.util.Utils;
import com.quavafen.template.StringDecryptor;

import java.io.File;

public class CachePathHelper {
    
    private static final String PATH_KEY = StringDecryptor.decrypt("");
    private static final String TEMP_PATH_KEY = StringDecryptor.decrypt("");
    private static final String SAVED_PATH_KEY = StringDecryptor.decrypt("");
    
    /**
     * 下载允许写入的缓存文件路径
     */
    public static String getCacheFilePath(String fileName) {
        String filePath = new StringBuilder()
            .append(getDownloadsCacheDir()).append(File.separator)
            .append(fileName).append(StringDecryptor.decrypt(""))
            .toString();
        MMVK.INSTANCE.putString(TEMP_PATH_KEY, filePath);
        return filePath;
    }
    
    public static String getCacheDirFilePath(String fileName) {
        File dir = new File(new StringBuilder()
            .append(Utils.getApp().getCacheDir().getAbsolutePath())
            .append(File.separator).append(StringDecryptor.decrypt(""))
            .toString());
        dir.mkdirs();
        return dir.getAbsolutePath() + File.separator + fileName + StringDecryptor.decrypt("");
    }
    
    /**
     * 获取下载目录
     */
    private static String getDownloadsDir() {
        String path = new StringBuilder()
            .append(PathUtils.getExternalDownloadsPath())
            .append(File.separator).append(StringDecryptor.decrypt(""))
            .toString();
        new File(path).mkdirs();
        return path;
    }
    
    /**
     * 获取下载目录
     */
    private static String getDownloadsBackupDir() {
        String path = new StringBuilder()
            .append(PathUtils.getExternalDownloadsPath())
            .append(File.separator).append(StringDecryptor.decrypt(""))
            .toString();
        new File(path).mkdirs();
        return path;
    }
    
    public static String getBackupFilePath(String fileName) {
        return getDownloadsBackupDir() + File.separator + fileName + StringDecryptor.decrypt("");
    }
    
    public static String getInternalCacheSubDir() {
        return PathUtils.getInternalAppCachePath()
            + File.separator + StringDecryptor.decrypt("");
    }
    
    public static String getDownloadsDataDir() {
        return getDownloadsDir()
            + File.separator + StringDecryptor.decrypt("");
    }
    
    public static String getDownloadsTempFilePath(String fileName) {
        return getDownloadsTempDir() + File.separator + fileName + StringDecryptor.decrypt("");
    }
    
    public static String getPicturesFilePath(String fileName) {
        File dir = new File(new StringBuilder()
            .append(PathUtils.getExternalPicturesPath())
            .append(File.separator).append(StringDecryptor.decrypt(""))
            .toString());
        dir.mkdirs();
        return dir.getAbsolutePath() + File.separator 
            + fileName + StringDecryptor.decrypt("");
    }
    
    public static String getDcimFilePath(String fileName) {
        File dir = new File(new StringBuilder()
            .append(PathUtils.getExternalDcimPath())
            .append(File.separator).append(StringDecryptor.decrypt("")).append(File.separator)
            .append(StringDecryptor.decrypt(""))
            .toString());
        dir.mkdirs();
        return dir.getAbsolutePath() + File.separator + fileName + StringDecryptor.decrypt("");
    }
    
    public static String getDownloadsMediaDir() {
        return getDownloadsDir()
            + File.separator + StringDecryptor.decrypt("");
    }
    
    /**
     * 获取下载目录
     */
    private static String getDownloadsTempDir() {
        String path = new StringBuilder()
            .append(PathUtils.getExternalDownloadsPath())
            .append(File.separator).append(StringDecryptor.decrypt(""))
            .toString();
        new File(path).mkdirs();
        return path;
    }
    
    public static void saveCachedPath(String path) {
        MMVK.INSTANCE.putString(SAVED_PATH_KEY, path);
    }
    
    public static String getDownloadsNamedFilePath(String fileName) {
        return getDownloadsDir() + File.separator + StringDecryptor.decrypt("") + fileName + StringDecryptor.decrypt("");
    }
    
    /**
     * 获取下载目录
     */
    private static String getDownloadsCacheDir() {
        String path = new StringBuilder()
            .append(PathUtils.getExternalDownloadsPath())
            .append(File.separator).append(StringDecryptor.decrypt(""))
            .toString();
        new File(path).mkdirs();
        return path;
    }
    
    /**
     * 获取包下缓存
     */
    public static String getInternalCacheDir() {
        return PathUtils.getInternalAppCachePath()
            + File.separator + StringDecryptor.decrypt("");
    }
    
    public static String getDownloadsAltDir() {
        return getDownloadsDir() + File.separator + StringDecryptor.decrypt("");
    }
    
    public static String getInternalCacheFilePath(String fileName) {
        return PathUtils.getInternalAppCachePath()
            + File.separator + StringDecryptor.decrypt("") + fileName + StringDecryptor.decrypt("");
    }
    
    public static String getDownloadsTaggedPath(String fileName) {
        return getDownloadsDir() + File.separator + StringDecryptor.decrypt("") + fileName + StringDecryptor.decrypt("");
    }
    
    public static String getDownloadsWallpaperPath(String fileName) {
        return getDownloadsDir()
            + File.separator + StringDecryptor.decrypt("") 
            + fileName + StringDecryptor.decrypt("");
    }
    
    public static String getExternalCacheFilePath(String fileName) {
        return PathUtils.getExternalAppCachePath()
            + File.separator + StringDecryptor.decrypt("")
            + fileName + StringDecryptor.decrypt("");
    }
    
    public static String getExternalCacheTaggedPath(String fileName) {
        return PathUtils.getExternalAppCachePath()
            + File.separator + StringDecryptor.decrypt("")
            + fileName + StringDecryptor.decrypt("");
    }
    
    public static String getTempFilePath(String fileName) {
        return getDownloadsCacheDir() + File.separator + fileName + StringDecryptor.decrypt("");
    }
    
    public static String getCacheSubDirFilePath(String fileName) {
        File dir = new File(new StringBuilder()
            .append(Utils.getApp().getCacheDir().getAbsolutePath())
            .append(File.separator).append(StringDecryptor.decrypt("")).append(File.separator)
            .append(StringDecryptor.decrypt(""))
            .toString());
        dir.mkdirs();
        return dir.getAbsolutePath() + File.separator + fileName + StringDecryptor.decrypt("");
    }
    
    public static String getDownloadsPrefixedPath(String fileName) {
        return getDownloadsDir() + File.separator + StringDecryptor.decrypt("") + fileName + StringDecryptor.decrypt("");
    }
    
    /**
     * 获取cache
     */
    public static String getExternalCacheDir() {
        return PathUtils.getExternalAppCachePath()
            + File.separator + StringDecryptor.decrypt("");
    }
    
    /**
     * 下载允许写入的缓存文件路径
     */
    public static String saveTempPath(String fileName) {
        String filePath = new StringBuilder()
            .append(getDownloadsCacheDir()).append(File.separator)
            .append(fileName).append(StringDecryptor.decrypt(""))
            .toString();
        MMVK.INSTANCE.putString(PATH_KEY, filePath);
        return filePath;
    }
    
    public static String getSavedPath() {
        return MMVK.INSTANCE.getString(SAVED_PATH_KEY);
    }
    
    public static String getExternalCacheSubDir() {
        return PathUtils.getExternalAppCachePath()
            + File.separator + StringDecryptor.decrypt("");
    }
}
