/*
 * Shows the xupdate update prompt. showPrompt opens a one-button dialog naming the new version,
 * and confirming it starts the download through the update proxy. The download callbacks drive a
 * horizontal progress dialog: it opens on start, advances on each progress report and closes on
 * completion or error. After an error the same prompt is shown again, so the user can retry each
 * time a download fails. The stored Context serves both for the dialogs and as the Activity the
 * prompt attaches to.
 */
package com.beldario.module.main.adapter;

import android.app.Activity;
import android.content.Context;
import android.support.annotation.NonNull;
import android.view.View;

import com.xuexiang.xupdate.entity.PromptEntity;
import com.xuexiang.xupdate.entity.UpdateEntity;
import com.xuexiang.xupdate.proxy.IUpdatePrompter;
import com.xuexiang.xupdate.proxy.IUpdateProxy;
import com.xuexiang.xupdate.service.OnFileDownloadListener;
import com.beldario.conmonbase.util.HProgressDialogUtils;
import com.beldario.conmonbase.util.Logger;
import com.beldario.conmonbase.widget.CustomDialog;
import com.beldario.conmonbase.widget.dialog.ShowDialogUtils;

import java.io.File;

public class UpdatePromptHandler implements IUpdatePrompter {
   /**
    * Must be an Activity, because showUpdatePrompt casts it to one when showing the dialog.
    */
   private Context mContext;

   public UpdatePromptHandler(Context context) {
      this.mContext = context;
   }

   private void showUpdatePrompt(@NonNull final UpdateEntity updateEntity, @NonNull final IUpdateProxy updateProxy) {
      com.xuexiang.xupdate.utils.UpdateUtils.getDisplayUpdateInfo(this.mContext, updateEntity);
      ShowDialogUtils.showOneUpDialog((Activity)this.mContext, String.format("请升级到%s版本", updateEntity.getVersionName()), "确定", new ShowDialogUtils.ShowDialogClickListener() {
         @Override
         public void pickDefinite(CustomDialog dialog, View view) {
            Logger.logLYS("11111111111111111");
            updateProxy.startDownload(updateEntity, new OnFileDownloadListener() {
               @Override
               public void onProgress(float progress, long total) {
                  // progress is a fraction, so 0.456 becomes Math.round(45.6) = 46 percent.
                  HProgressDialogUtils.setProgress(Math.round(progress * 100.0F));
               }

               @Override
               public boolean onCompleted(File file) {
                  Logger.logLYS("更新完成");
                  HProgressDialogUtils.cancel();
                  return true;
               }

               @Override
               public void onError(Throwable throwable) {
                  HProgressDialogUtils.cancel();
                  // Offer the update again after a failed download.
                  UpdatePromptHandler.this.showUpdatePrompt(updateEntity, updateProxy);
               }

               @Override
               public void onStart() {
                  HProgressDialogUtils.showHorizontalProgressDialog(UpdatePromptHandler.this.mContext, "下载进度", false);
               }
            });
         }
      });
   }

   @Override
   public void showPrompt(@NonNull UpdateEntity updateEntity, @NonNull IUpdateProxy updateProxy, @NonNull PromptEntity promptEntity) {
      // The PromptEntity is not consulted; every prompt uses the same dialog.
      this.showUpdatePrompt(updateEntity, updateProxy);
   }
}
