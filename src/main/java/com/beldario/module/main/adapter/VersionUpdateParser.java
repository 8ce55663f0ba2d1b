/*
 * Turns the version-check JSON into an xupdate UpdateEntity. Gson reads a VersionNameBean, and the
 * number, name, description and URL of the first listed version are copied into the entity, so
 * that list must be non-empty.
 */
package com.beldario.module.main.adapter;

import com.google.gson.Gson;
import com.xuexiang.xupdate.entity.UpdateEntity;
import com.xuexiang.xupdate.proxy.IUpdateParser;
import com.beldario.conmonbase.util.Logger;
import com.beldario.module.main.bean.VersionNameBean;

public class VersionUpdateParser implements IUpdateParser {

   @Override
   public UpdateEntity parseJson(String json) throws Exception {
      VersionNameBean bean = new Gson().fromJson(json, VersionNameBean.class);
      if (bean != null && bean.getData() != null) {
         // The return code is compared as text, so a code of 10000 means an update exists; any
         // other code, or a null one that becomes "null", means none.
         boolean hasUpdate = "10000".equals("" + bean.getReturn_code());
         Logger.logLYS("是否更新" + hasUpdate);
         return new UpdateEntity().setHasUpdate(hasUpdate).setIsIgnorable(true).setIsAutoInstall(true).setForce(true).setVersionCode(((VersionNameBean.DataBean.VersionBean)bean.getData().getVersion().get(0)).getNum()).setVersionName(((VersionNameBean.DataBean.VersionBean)bean.getData().getVersion().get(0)).getName()).setUpdateContent(((VersionNameBean.DataBean.VersionBean)bean.getData().getVersion().get(0)).getDesc()).setDownloadUrl(((VersionNameBean.DataBean.VersionBean)bean.getData().getVersion().get(0)).getUrl()).setSize(17L);
      }
      return null;
   }
}
