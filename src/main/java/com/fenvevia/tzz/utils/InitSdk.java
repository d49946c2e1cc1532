package com.fenvevia.tzz.utils;

import android.content.Context;

import com.baidu.mobstat.StatService;
import com.bytedance.msdk.api.v2.GMAdConfig;
import com.bytedance.msdk.api.v2.GMMediationAdSdk;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.imagepipeline.core.ImagePipelineConfig;
import com.facebook.imagepipeline.core.ImageTranscoderType;
import com.facebook.imagepipeline.core.MemoryChunkType;
import com.liulishuo.filedownloader.FileDownloader;

import cn.jiguang.share.android.api.JShareInterface;
import cn.jiguang.verifysdk.api.JVerificationInterface;

/**
 * Initialises the third-party SDKs. Runs only once the user has accepted the agreement: from
 * SplashActivity on that first acceptance, from MyApplication on later launches.
 */
public class InitSdk {
    public static void init(Context context) {
        Context appContext = context.getApplicationContext();

        //一键登录
        JVerificationInterface.init(appContext);

        //分享
        JShareInterface.init(appContext);

        //广告
        GMMediationAdSdk.initialize(appContext, new GMAdConfig.Builder()
                .setAppId("YOUR_GROMORE_APP_ID")
                .setAppName("兔找找")
                .build());

        //图片加载
        if (!Fresco.hasBeenInitialized()) {
            // Java-heap buffers and no native code: the pipeline's native libraries are optional
            Fresco.initialize(appContext, ImagePipelineConfig.newBuilder(appContext)
                    .setMemoryChunkType(MemoryChunkType.BUFFER_MEMORY)
                    .setImageTranscoderType(ImageTranscoderType.JAVA_TRANSCODER)
                    .build());
        }

        //字体下载
        FileDownloader.setup(appContext);

        //百度统计
        StatService.setAuthorizedState(appContext, true);
    }
}
