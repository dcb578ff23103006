/*
 * Concrete token reply plus its Gson adapter. read walks the JSON object key by key, starting each
 * field from the adapter's default, then passes the collected values to the constructor, which
 * throws on any missing string. write emits all six keys in a fixed order.
 */
package com.torbelor.model.login.wx;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

final class AutoValue_WxTokenResponse extends $AutoValue_WxTokenResponse {
  AutoValue_WxTokenResponse(
      final String accessToken,
      final int expiresIn,
      final String refreshToken,
      final String openid,
      final String scope,
      final String unionid) {
    super(accessToken, expiresIn, refreshToken, openid, scope, unionid);
  }

  /**
   * Reads and writes the token reply under snake_case JSON keys; one delegate adapter per field is
   * fetched from the given Gson at construction.
   */
  public static final class GsonTypeAdapter extends TypeAdapter<WxTokenResponse> {
    private final TypeAdapter<String> accessTokenAdapter;
    private final TypeAdapter<Integer> expiresInAdapter;
    private final TypeAdapter<String> refreshTokenAdapter;
    private final TypeAdapter<String> openidAdapter;
    private final TypeAdapter<String> scopeAdapter;
    private final TypeAdapter<String> unionidAdapter;

    /**
     * Starting values for each read; they never change, so a key absent from the JSON leaves null
     * (and then an NPE in the constructor) or 0 for expires_in.
     */
    private String accessToken = null;
    private int expiresIn = 0;
    private String refreshToken = null;
    private String openid = null;
    private String scope = null;
    private String unionid = null;

    public GsonTypeAdapter(Gson gson) {
      this.accessTokenAdapter = gson.getAdapter(String.class);
      this.expiresInAdapter = gson.getAdapter(Integer.class);
      this.refreshTokenAdapter = gson.getAdapter(String.class);
      this.openidAdapter = gson.getAdapter(String.class);
      this.scopeAdapter = gson.getAdapter(String.class);
      this.unionidAdapter = gson.getAdapter(String.class);
    }

    @Override
    public void write(JsonWriter out, WxTokenResponse object) throws IOException {
      if (object == null) {
        out.nullValue();
        return;
      }

      out.beginObject();
      out.name("access_token");
      this.accessTokenAdapter.write(out, object.getAccessToken());
      out.name("expires_in");
      this.expiresInAdapter.write(out, object.getExpiresIn());
      out.name("refresh_token");
      this.refreshTokenAdapter.write(out, object.getRefreshToken());
      out.name("openid");
      this.openidAdapter.write(out, object.getOpenid());
      out.name("scope");
      this.scopeAdapter.write(out, object.getScope());
      out.name("unionid");
      this.unionidAdapter.write(out, object.getUnionid());
      out.endObject();
    }

    @Override
    public WxTokenResponse read(JsonReader in) throws IOException {
      // JSON null yields a null reply rather than an error.
      if (in.peek() == JsonToken.NULL) {
        in.nextNull();
        return null;
      }

      in.beginObject();
      // Copies into locals so each read starts fresh and the adapter's fields stay as defaults.
      String accessToken = this.accessToken;
      int expiresIn = this.expiresIn;
      String refreshToken = this.refreshToken;
      String openid = this.openid;
      String scope = this.scope;
      String unionid = this.unionid;

      while (in.hasNext()) {
        String _name = in.nextName();
        // A key with a null value is consumed and ignored, so the field keeps its default; for
        // example "openid": null leaves openid null and construction throws "Null openid".
        if (in.peek() == JsonToken.NULL) {
          in.nextNull();
          continue;
        }

        switch (_name) {
          case "access_token":
            accessToken = this.accessTokenAdapter.read(in);
            continue;
          case "expires_in":
            // Unboxing cannot meet null, because null values were skipped above.
            expiresIn = this.expiresInAdapter.read(in);
            continue;
          case "refresh_token":
            refreshToken = this.refreshTokenAdapter.read(in);
            continue;
          case "openid":
            openid = this.openidAdapter.read(in);
            continue;
          case "scope":
            scope = this.scopeAdapter.read(in);
            continue;
          case "unionid":
            unionid = this.unionidAdapter.read(in);
            continue;
          // Unknown keys are skipped with their whole value, so extra fields from the server do
          // not break parsing.
          default:
            in.skipValue();
        }
      }

      in.endObject();
      // Any string still null here makes the constructor throw, so a partial reply fails the whole
      // read.
      return new AutoValue_WxTokenResponse(
          accessToken,
          expiresIn,
          refreshToken,
          openid,
          scope,
          unionid);

    }
  }
}
