/*
 * Concrete ThirdPartLoginResponse plus a Gson TypeAdapter for a JSON object keyed rt, ticket,
 * new_user, nick_name, id, avatar, gender and mobile. write emits the eight keys in that order, or
 * a JSON null for a null object. read seeds locals from the adapter's defaults, lets each matching
 * non-null entry replace one, skips anything else, and then builds the response. The four String
 * defaults are null and the constructor rejects null Strings, so a payload missing any of ticket,
 * nick_name, avatar or mobile fails with NullPointerException. Missing primitives fall back to
 * false or 0.
 */
package com.torbelor.model.login;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

final class AutoValue_ThirdPartLoginResponse extends $AutoValue_ThirdPartLoginResponse {

  AutoValue_ThirdPartLoginResponse(
      boolean rt,
      String ticket,
      boolean newUser,
      String nickName,
      long id,
      String avatar,
      int gender,
      String mobile) {
    super(rt, ticket, newUser, nickName, id, avatar, gender, mobile);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<ThirdPartLoginResponse> {
    /**
     * One element adapter per field, fetched from Gson at construction; the several String and
     * Boolean adapters may be the same instance, since Gson caches adapters by type.
     */
    private final TypeAdapter<Boolean> booleanAdapter;
    private final TypeAdapter<String> ticketAdapter;
    private final TypeAdapter<Boolean> newUserAdapter;
    private final TypeAdapter<String> nickNameAdapter;
    private final TypeAdapter<Long> idAdapter;
    private final TypeAdapter<String> avatarAdapter;
    private final TypeAdapter<Integer> genderAdapter;
    private final TypeAdapter<String> mobileAdapter;
    /**
     * Fallback values for keys that are absent or null; there are no setters, so they stay fixed.
     */
    private boolean rt = false;
    private String ticket = null;
    private boolean newUser = false;
    private String nickName = null;
    private long id = 0;
    private String avatar = null;
    private int gender = 0;
    private String mobile = null;

    public GsonTypeAdapter(Gson gson) {
      this.booleanAdapter = gson.getAdapter(Boolean.class);
      this.ticketAdapter = gson.getAdapter(String.class);
      this.newUserAdapter = gson.getAdapter(Boolean.class);
      this.nickNameAdapter = gson.getAdapter(String.class);
      this.idAdapter = gson.getAdapter(Long.class);
      this.avatarAdapter = gson.getAdapter(String.class);
      this.genderAdapter = gson.getAdapter(Integer.class);
      this.mobileAdapter = gson.getAdapter(String.class);
    }

    @Override
    public void write(JsonWriter jsonWriter, ThirdPartLoginResponse object) throws IOException {
      // A null response becomes a JSON null, which mirrors read returning null for a JSON null.
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      jsonWriter.name("rt");
      booleanAdapter.write(jsonWriter, object.isSuccess());
      jsonWriter.name("ticket");
      ticketAdapter.write(jsonWriter, object.getTicket());
      jsonWriter.name("new_user");
      newUserAdapter.write(jsonWriter, object.isNewUser());
      jsonWriter.name("nick_name");
      nickNameAdapter.write(jsonWriter, object.getNickName());
      jsonWriter.name("id");
      // getUserId is written under the key id and is read back from that same key.
      idAdapter.write(jsonWriter, object.getUserId());
      jsonWriter.name("avatar");
      avatarAdapter.write(jsonWriter, object.getAvatar());
      jsonWriter.name("gender");
      genderAdapter.write(jsonWriter, object.getGender());
      jsonWriter.name("mobile");
      mobileAdapter.write(jsonWriter, object.getMobile());
      jsonWriter.endObject();
    }

    @Override
    public ThirdPartLoginResponse read(JsonReader jsonReader) throws IOException {
      // A top-level JSON null yields a null response instead of an object.
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      // Locals, so the adapter's fields remain unchanged defaults for every read.
      boolean rt = this.rt;
      String ticket = this.ticket;
      boolean newUser = this.newUser;
      String nickName = this.nickName;
      long id = this.id;
      String avatar = this.avatar;
      int gender = this.gender;
      String mobile = this.mobile;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        // A null entry is consumed and the field keeps its default, so the unboxing calls below
        // only see values that were actually read.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.nextNull();
          continue;
        }
        switch (_name) {
          case "rt": {
            rt = booleanAdapter.read(jsonReader).booleanValue();
            break;
          }
          case "ticket": {
            ticket = ticketAdapter.read(jsonReader);
            break;
          }
          case "new_user": {
            newUser = newUserAdapter.read(jsonReader).booleanValue();
            break;
          }
          case "nick_name": {
            nickName = nickNameAdapter.read(jsonReader);
            break;
          }
          case "id": {
            // Read as a Long and unboxed to the primitive the constructor takes; gender likewise
            // goes through Integer.
            id = idAdapter.read(jsonReader).longValue();
            break;
          }
          case "avatar": {
            avatar = avatarAdapter.read(jsonReader);
            break;
          }
          case "gender": {
            gender = genderAdapter.read(jsonReader).intValue();
            break;
          }
          case "mobile": {
            mobile = mobileAdapter.read(jsonReader);
            break;
          }
          // Unknown keys are skipped together with any nested content they hold.
          default: {
            jsonReader.skipValue();
          }
        }
      }
      jsonReader.endObject();
      // Throws NullPointerException here if any of the four String fields never appeared with a
      // non-null value.
      return new AutoValue_ThirdPartLoginResponse(
          rt,
          ticket,
          newUser,
          nickName,
          id,
          avatar,
          gender,
          mobile);
    }
  }

}
