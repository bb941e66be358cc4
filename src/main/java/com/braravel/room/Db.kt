package com.braravel.room

import android.annotation.SuppressLint
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import com.blankj.utilcode.util.Utils
import com.braravel.room.data.DownloadInfo
import com.braravel.room.data.FavoriteInfo
import com.braravel.room.data.SettingInfo
import com.braravel.room.data.WatchVideoInfo
import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import unnamed.DbBlock

@Database(
    entities = [
        FavoriteInfo::class,
        DownloadInfo::class,
        WatchVideoInfo::class,
        SettingInfo::class],
    version = DbUpgradeManager.DB_VERSION, exportSchema = false
)
abstract class Db : RoomDatabase() {

    abstract fun getDao(): AppDao

    companion object {
        private var instance: Db? = null

        fun <R> execute(block: DbBlock<AppDao, R>) {
            rxQuery(block).subscribe()
        }

        fun getDao(): AppDao {
            return getDatabase()?.getDao() ?: buildDatabase().getDao()
        }

        @SuppressLint("CheckResult")
        fun <R> executeWithCallback(block: DbBlock<AppDao, R>, callback: DbBlock<R?, Unit>) {
            rxQuery(block).subscribe(CallbackObserver<R>(callback))
        }

        @Synchronized
        fun <R> sync(block: DbBlock<AppDao, R>): R {
            return (getDatabase()?.getDao() ?: buildDatabase().getDao()).run(block)
        }

        private class CallbackObserver<R>(private val callback: DbBlock<R?, Unit>) : Observer<R> {
            override fun onError(e: Throwable) {
                callback.invoke(null)
            }

            override fun onNext(t: R) {
                callback.invoke(t)
            }

            override fun onComplete() {

            }

            override fun onSubscribe(d: Disposable) {

            }
        }

        private fun <R> rxQuery(block: DbBlock<AppDao, R>): Observable<R> {
            return Observable.fromCallable { sync(block) }.applySchedulers()
        }

        private fun getDatabase(): Db? {
            if (instance == null) {
                instance = buildDatabase()
            }
            return instance
        }

        @Synchronized
        private fun closeDatabase() {
            getDatabase()?.apply {
                if (isOpen) {
                    getDatabase()?.close()
                    instance = null
                }
            }
        }

        fun closeDatabaseAsync() {
            Observable.fromCallable { closeDatabase() }.subscribeOn(Schedulers.io()).subscribe()
        }

        private fun buildDatabase(): Db {
            return Room.databaseBuilder(
                Utils.getApp(),
                Db::class.java,
                getDbName()
            ).allowMainThreadQueries()
                .fallbackToDestructiveMigration()
                .addMigrations(DbUpgradeManager.getMigration1To2())
                .addMigrations(DbUpgradeManager.getMigration2To3())
                .addMigrations(DbUpgradeManager.getMigration3To4())
                .addMigrations(DbUpgradeManager.getMigration4To5())
                .build()
        }

        private fun getDbName() = "db_wallpaper"
    }

}
