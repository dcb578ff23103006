/*
 * Concrete user profile reply plus its Gson adapter. read gathers the nine fields key by key from
 * defaults, skipping nulls and unknown keys, and hands them to the constructor, which rejects any
 * missing string or list; write emits every key in a fixed order.
 */
package com.torbelor.model.login.wx;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.List;

final class AutoValue_WxUserInfoResponse extends $AutoValue_WxUserInfoResponse {
  AutoValue_WxUserInfoResponse(
      final String openid,
      final String nickname,
      final int sex,
      final String city,
      final String province,
      final String country,
      final String headimgurl,
      final String unionid,
      final List<String> privilege) {
    super(openid, nickname, sex, city, province, country, headimgurl, unionid, privilege);
  }

  /**
   * Per-field delegate adapters come from the given Gson once, at construction, and are reused for
   * every read and write.
   */
  public static final class GsonTypeAdapter extends TypeAdapter<WxUserInfoResponse> {
    private final TypeAdapter<String> openidAdapter;
    private final TypeAdapter<String> nicknameAdapter;
    private final TypeAdapter<Integer> sexAdapter;
    private final TypeAdapter<String> cityAdapter;
    private final TypeAdapter<String> provinceAdapter;
    private final TypeAdapter<String> countryAdapter;
    private final TypeAdapter<String> headimgurlAdapter;
    private final TypeAdapter<String> unionidAdapter;
    private final TypeAdapter<List<String>> privilegeAdapter;

    private String openid = null;
    private String nickname = null;
    private int sex = 0;
    private String city = null;
    private String province = null;
    private String country = null;
    private String headimgurl = null;
    private String unionid = null;
    /**
     * Read defaults, never reassigned: null for references and 0 for sex, so an absent key leaves
     * a value the constructor rejects, except sex, which becomes 0.
     */
    private List<String> privilege = null;

    @SuppressWarnings("unchecked")
    public GsonTypeAdapter(Gson gson) {
      this.openidAdapter = gson.getAdapter(String.class);
      this.nicknameAdapter = gson.getAdapter(String.class);
      this.sexAdapter = gson.getAdapter(Integer.class);
      this.cityAdapter = gson.getAdapter(String.class);
      this.provinceAdapter = gson.getAdapter(String.class);
      this.countryAdapter = gson.getAdapter(String.class);
      this.headimgurlAdapter = gson.getAdapter(String.class);
      this.unionidAdapter = gson.getAdapter(String.class);
      // A List<String> adapter needs a parameterized TypeToken, since List.class alone loses the
      // element type; the cast is unchecked but matches the token.
      this.privilegeAdapter = (TypeAdapter<List<String>>) gson.getAdapter(TypeToken.getParameterized(List.class, String.class));
    }

    @Override
    public void write(JsonWriter out, WxUserInfoResponse object) throws IOException {
      if (object == null) {
        out.nullValue();
        return;
      }

      out.beginObject();
      out.name("openid");
      this.openidAdapter.write(out, object.getOpenid());
      out.name("nickname");
      this.nicknameAdapter.write(out, object.getNickname());
      out.name("sex");
      // sex is boxed to Integer for the delegate adapter.
      this.sexAdapter.write(out, object.getSex());
      out.name("city");
      this.cityAdapter.write(out, object.getCity());
      out.name("province");
      this.provinceAdapter.write(out, object.getProvince());
      out.name("country");
      this.countryAdapter.write(out, object.getCountry());
      out.name("headimgurl");
      this.headimgurlAdapter.write(out, object.getHeadimgurl());
      out.name("unionid");
      this.unionidAdapter.write(out, object.getUnionid());
      out.name("privilege");
      this.privilegeAdapter.write(out, object.getPrivilege());
      out.endObject();
    }

    @Override
    public WxUserInfoResponse read(JsonReader in) throws IOException {
      // JSON null at the top yields a null profile.
      if (in.peek() == JsonToken.NULL) {
        in.nextNull();
        return null;
      }

      in.beginObject();
      // Locals start from the defaults so each call is independent of earlier reads.
      String openid = this.openid;
      String nickname = this.nickname;
      int sex = this.sex;
      String city = this.city;
      String province = this.province;
      String country = this.country;
      String headimgurl = this.headimgurl;
      String unionid = this.unionid;
      List<String> privilege = this.privilege;

      while (in.hasNext()) {
        String _name = in.nextName();
        // Null-valued keys are consumed and ignored; with "city": null the city stays null and the
        // constructor throws "Null city".
        if (in.peek() == JsonToken.NULL) {
          in.nextNull();
          continue;
        }

        switch (_name) {
          case "openid":
            openid = this.openidAdapter.read(in);
            continue;
          case "nickname":
            nickname = this.nicknameAdapter.read(in);
            continue;
          case "sex":
            // Unboxing here never sees null, because null values were dropped above.
            sex = this.sexAdapter.read(in);
            continue;
          case "city":
            city = this.cityAdapter.read(in);
            continue;
          case "province":
            province = this.provinceAdapter.read(in);
            continue;
          case "country":
            country = this.countryAdapter.read(in);
            continue;
          case "headimgurl":
            headimgurl = this.headimgurlAdapter.read(in);
            continue;
          case "unionid":
            unionid = this.unionidAdapter.read(in);
            continue;
          case "privilege":
            // The list is built by the delegate adapter from a JSON array of strings.
            privilege = this.privilegeAdapter.read(in);
            continue;
          // Any other key is skipped with its whole value, nested objects included.
          default:
            in.skipValue();
        }
      }

      in.endObject();
      // Throws an NPE if any string or the list was never supplied, so the profile must be
      // complete.
      return new AutoValue_WxUserInfoResponse(
          openid,
          nickname,
          sex,
          city,
          province,
          country,
          headimgurl,
          unionid,
          privilege);

    }
  }
}
