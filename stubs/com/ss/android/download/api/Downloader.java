// Stand-in for the download SDK's downloader: a plain downloader that fetches a bound model's URL
// into the app's files on its own thread, keeps one DownloadInfo per URL, reports start, finish,
// failure and cancel to its listeners on the main thread, opens the installer for a finished
// download when auto-install is on, and reports an install when the system adds the package.
package com.ss.android.download.api;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import com.ss.android.download.api.download.DownloadModel;
import com.ss.android.download.api.download.extend.DownloadCompletedListener;
import com.ss.android.socialbase.downloader.exception.BaseException;
import com.ss.android.socialbase.downloader.model.DownloadInfo;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArraySet;

public class Downloader {
    private static final Downloader INSTANCE = new Downloader();

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final Set<DownloadCompletedListener> listeners = new CopyOnWriteArraySet<DownloadCompletedListener>();
    private final Map<Long, DownloadModel> models = new ConcurrentHashMap<Long, DownloadModel>();
    private final Map<String, DownloadInfo> infos = new ConcurrentHashMap<String, DownloadInfo>();
    private final Map<String, Boolean> cancels = new ConcurrentHashMap<String, Boolean>();
    private volatile Context context;
    private volatile boolean autoInstall;

    public static Downloader getInstance() {
        return INSTANCE;
    }

    public void init(Context context) {
        this.context = context.getApplicationContext();
        IntentFilter filter = new IntentFilter(Intent.ACTION_PACKAGE_ADDED);
        filter.addDataScheme("package");
        BroadcastReceiver receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context c, Intent intent) {
                String packageName = intent.getData() == null ? null : intent.getData().getSchemeSpecificPart();
                DownloadInfo installed = null;
                for (DownloadInfo info : infos.values()) {
                    if (info.getPackageName() != null && info.getPackageName().equals(packageName)) {
                        installed = info;
                    }
                }
                for (DownloadCompletedListener listener : listeners) {
                    listener.onInstalled(installed, packageName);
                }
            }
        };
        if (Build.VERSION.SDK_INT >= 33) {
            this.context.registerReceiver(receiver, filter, Context.RECEIVER_EXPORTED);
        } else {
            this.context.registerReceiver(receiver, filter);
        }
    }

    public void addCompletedListener(DownloadCompletedListener listener) {
        listeners.add(listener);
    }

    public void bind(long id, DownloadModel model) {
        models.put(id, model);
    }

    public void setAutoInstall(boolean autoInstall) {
        this.autoInstall = autoInstall;
    }

    public DownloadInfo getDownloadInfo(String url) {
        return infos.get(url);
    }

    /**
     * Starts the bound download unless it is running already.
     */
    public void start(long id) {
        final DownloadModel model = models.get(id);
        if (model == null) {
            return;
        }
        DownloadInfo old = infos.get(model.getDownloadUrl());
        if (old != null && old.getStatus() == DownloadInfo.STATUS_RUNNING) {
            return;
        }
        String name = model.getName() == null || model.getName().isEmpty() ? "download_" + id : model.getName();
        File dir = new File(context.getFilesDir(), "downloads");
        final DownloadInfo info = new DownloadInfo(model.getDownloadUrl(), model.getPackageName(),
                new File(dir, name + ".apk").getPath());
        info.setStatus(DownloadInfo.STATUS_RUNNING);
        infos.put(info.getUrl(), info);
        cancels.remove(info.getUrl());
        for (DownloadCompletedListener listener : listeners) {
            listener.onDownloadStart(model, null, null);
        }
        new Thread(new Runnable() {
            @Override
            public void run() {
                fetch(info);
            }
        }, "stand-in-downloader").start();
    }

    public void cancel(long id) {
        DownloadModel model = models.get(id);
        if (model != null) {
            cancels.put(model.getDownloadUrl(), true);
        }
    }

    private void fetch(final DownloadInfo info) {
        File file = new File(info.getSavePath());
        try {
            file.getParentFile().mkdirs();
            InputStream in = new URL(info.getUrl()).openStream();
            OutputStream out = new FileOutputStream(file);
            try {
                byte[] buffer = new byte[8192];
                int n;
                while ((n = in.read(buffer)) != -1) {
                    if (cancels.containsKey(info.getUrl())) {
                        break;
                    }
                    out.write(buffer, 0, n);
                }
            } finally {
                in.close();
                out.close();
            }
            if (cancels.containsKey(info.getUrl())) {
                file.delete();
                finish(info, DownloadInfo.STATUS_CANCELED, null);
            } else {
                finish(info, DownloadInfo.STATUS_SUCCEEDED, null);
            }
        } catch (Exception e) {
            file.delete();
            finish(info, DownloadInfo.STATUS_FAILED, new BaseException(1, String.valueOf(e)));
        }
    }

    private void finish(final DownloadInfo info, final int status, final BaseException error) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                info.setStatus(status);
                for (DownloadCompletedListener listener : listeners) {
                    if (status == DownloadInfo.STATUS_SUCCEEDED) {
                        listener.onDownloadFinished(info, info.getSavePath());
                    } else if (status == DownloadInfo.STATUS_CANCELED) {
                        listener.onCanceled(info);
                    } else {
                        listener.onDownloadFailed(info, error, error.getMessage());
                    }
                }
                if (status == DownloadInfo.STATUS_SUCCEEDED && autoInstall) {
                    install(info);
                }
            }
        });
    }

    private void install(DownloadInfo info) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(Uri.fromFile(new File(info.getSavePath())), "application/vnd.android.package-archive");
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
