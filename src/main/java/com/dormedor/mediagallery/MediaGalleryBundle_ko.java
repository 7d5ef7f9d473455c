/*
 * Supplies the Korean display strings for the media gallery window as a ListResourceBundle, a
 * fixed table of key and text pairs that the base class searches by key. Under standard bundle
 * naming, a Korean-locale lookup of the base name MediaGalleryBundle resolves to this class.
 * MediaGalleryFrame reads its "title" entry for the window title.
 */
package com.dormedor.mediagallery;

import java.util.ListResourceBundle;

public class MediaGalleryBundle_ko extends ListResourceBundle
{
  /**
   * Returns the field itself, not a copy. ListResourceBundle reads it when it builds its key
   * lookup, so every row must stay a two-element pair of a String key and its value.
   */
  protected Object[][] getContents() { return contents; }

  /**
   * Every key and value must be non-null, because ListResourceBundle rejects null entries when it
   * loads the table. The keys match those of the two Chinese bundles row for row, so a key found
   * here is found in every locale. The last message holds a \n, which splits it into two lines.
   */
  private Object[][] contents =  { { "title",                   "클립아트"},

                                   { "btnInsert",               "삽입(I)" },
                                   { "btnClose",                "닫기(C)" },
                                   { "btnHelp",                 "도움말(H)"},

                                   { "btnNewCategory",          "새 카테고리 생성" },
                                   { "btnDelcategory",          "카테고리 삭제" },
                                   { "btnRenCategory",          "카테고리 이름바꾸기" },
                                   { "btnImportClips",          "클립 가져오기" },

                                   { "btnDelClips",             "클립 삭제" },
                                   { "btnPreview",              "클립 미리보기" },
                                   { "btnInformation",          "클립 등록정보" },
                                   { "btnClipsOnlineToolTip",   "온라인 클립" },
                                   { "lblSearchWordToolTip",    "검색할단어" },
                                   { "btnSearchToolTip",        "검색" },

                                   { "imgNotFound",             "이미지 파일이 아닙니다." },
                                   { "titleImgNotFound",        "경고" },

                                   { "btnOk",                   "확인" },
                                   { "btnCancel",               "취소" },

                                   { "megDelete",               "현재 카테고리에서 이 clip을 삭제하려면 확인을 누르십시오." },

                                   { "desc_title",              "클립 등록정보" },
                                   { "lblImageName",            "클립 이름 :" },
                                   { "lblType",                 "클립 형식 :" },
                                   { "lblSize",                 "클립 크기 :" },
                                   { "lblFilePath",             "클립 경로 :" },
                                   { "lblDesc",                 "클립 설명 :" },

                                   { "ccn_Title",               "카테고리 타이틀 변경" },
                                   { "ccn_lblName",             "변경될 카테고리 타이틀을 입력하십시요." },

                                   { "addC_Title",              "새 카테고리 추가" },
                                   { "addC_Name",               "새 카테고리 타이틀을 입력하십시요." },
                                   { "addC_Tree",               "추가될 카테고리를 선택하십시오." },

                                   { "msgDelC_Title",           "카테고리 삭제" },
                                   { "msgDelC_Message",         "카테고리에 클립이나 카테고리가 존재합니다.\n 정말 삭제하시겠습니까?" }
                                  };
}
