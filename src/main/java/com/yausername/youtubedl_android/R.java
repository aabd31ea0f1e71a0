package com.yausername.youtubedl_android;

public final class R {
  private R() {}

  public static final class raw {
    public static final int ytdlp;

    static {
      ytdlp = 2131820548;
    }

    private raw() {}
  }

  public static final class string {
    public static final int app_name = 2131886141;

    private string() {}
  }
}
