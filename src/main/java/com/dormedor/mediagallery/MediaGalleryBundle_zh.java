/*
 * Supplies the Chinese display strings for the media gallery window as a ListResourceBundle of key
 * and text pairs. Under standard bundle lookup, a Taiwan locale tries MediaGalleryBundle_zh_TW
 * first. Other Chinese locales fall back to this class because they have no bundle of their own.
 */
package com.dormedor.mediagallery;

import java.util.ListResourceBundle;

public class MediaGalleryBundle_zh extends ListResourceBundle
{
  /**
   * Hands back the field itself, not a copy. The base class turns these rows into its lookup the
   * first time a key is asked for, so changes made to the array after that are not seen.
   */
  protected Object[][] getContents() { return contents; }

  /**
   * Each row is {key, text}, and the keys are the same set used by the Korean and Taiwan tables. A
   * key left out here would be searched for in the parent bundle, if one exists, before the lookup
   * fails with MissingResourceException. Unlike the Korean table, the final message here is a
   * single line.
   */
  private Object[][] contents =  { { "title",                   "剪贴画"},


                                   { "btnInsert",               "插入(I)" },
                                   { "btnClose",                "关闭(C)" },
                                   { "btnHelp",                 "帮助(H)"},

                                   { "btnNewCategory",          "新建类别" },
                                   { "btnDelcategory",          "删除类别" },
                                   { "btnRenCategory",          "重命名类别" },
                                   { "btnImportClips",          "输入剪辑" },

                                   { "btnDelClips",             "删除剪辑" },
                                   { "btnPreview",              "预览" },
                                   { "btnInformation",          "剪辑属性" },

                                   { "btnClipsOnlineToolTip",   "联机剪辑" },
                                   { "lblSearchWordToolTip",    "搜索项目" },
                                   { "btnSearchToolTip",        "搜索" },

                                   { "imgNotFound",             "不是图片文件." },
                                   { "titleImgNotFound",        "警告" },

                                   { "btnOk",                   "确定" },
                                   { "btnCancel",               "取消" },

                                   { "megDelete",               "在当前类别中要删除这个剪辑时,请按确定键." },

                                   { "desc_title",              "剪辑属性" },
                                   { "lblImageName",            "剪辑名称 :" },
                                   { "lblType",                 "剪辑类型 :" },
                                   { "lblSize",                 "剪辑大小 :" },
                                   { "lblFilePath",             "目录路径 :" },
                                   { "lblDesc",                 "剪辑说明 :" },

                                   { "ccn_Title",               "重命名类别" },
                                   { "ccn_lblName",             "输入新类别" },

                                   { "addC_Title",              "添加新类别" },
                                   { "addC_Name",               "输入新类别" },
                                   { "addC_Tree",               "选择添加类别" },

                                   { "msgDelC_Title",           "删除类别" },
                                   { "msgDelC_Message",         "类别内包含剪辑或类别." }
                                  };
}
