package com.torbelor.model.template.model;

/**
 * 模板类型。
 */
public enum TemplateType {
  PICTURE(1),
  PASTE(2),
  FLASH(3),
  FACE_MORPH(4);

  public final int code;

  TemplateType(int code) {
    this.code = code;
  }

  /**
   * 根据类型 id 解析模板的类型。
   *
   * @param code 类型 id。
   * @return 模板类型。
   */
  public static TemplateType parse(int code) {
    for (TemplateType type : values()) {
      if (code == type.code) {
        return type;
      }
    }

    // Any code not declared above, such as 0 or 5, throws instead of mapping to a default.
    throw new IllegalArgumentException("Unknown TemplateType.");
  }
}
