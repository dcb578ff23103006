/*
 * Adds Gson JSON conversion for User through a nested TypeAdapter that writes and reads the five
 * fields by key name. Reading ends by building an AutoValue_User, so the base constructor's null
 * checks apply to parsed data.
 */
package com.torbelor.model.account;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

abstract class $AutoValue_User extends $$AutoValue_User {
        $AutoValue_User(long id, String name, String avatar, int gender, String mobile) {
            super(id, name, avatar, gender, mobile);
        }

        /**
         * Obtained through User.typeAdapter; it fetches one delegate adapter per field from the
         * Gson instance once, at construction.
         */
        public static final class GsonTypeAdapter extends TypeAdapter<User> {
            /**
             * Start values for any field the JSON leaves out or gives as null. If name or avatar
             * stays null, building the User throws.
             */
            private long defaultId = 0L;
private String defaultName = null;
private String defaultAvatar = null;
private int defaultGender = 0;
private String defaultMobile = null;
            private final TypeAdapter<Long> idAdapter;
private final TypeAdapter<String> nameAdapter;
private final TypeAdapter<String> avatarAdapter;
private final TypeAdapter<Integer> genderAdapter;
private final TypeAdapter<String> mobileAdapter;

            public GsonTypeAdapter(Gson gson) {
                this.idAdapter = gson.getAdapter(Long.class);
this.nameAdapter = gson.getAdapter(String.class);
this.avatarAdapter = gson.getAdapter(String.class);
this.genderAdapter = gson.getAdapter(Integer.class);
this.mobileAdapter = gson.getAdapter(String.class);
            }

            @Override
            public void write(JsonWriter jsonWriter, User object) throws IOException {
                // A null User is written as JSON null, not as an empty object.
                if (object == null) {
                    jsonWriter.nullValue();
                    return;
                }
                        // Writes the keys id, name, avatar, gender and mobile in that fixed order,
                        // each through its own field adapter.
                        jsonWriter.beginObject();
    jsonWriter.name("id");
idAdapter.write(jsonWriter, object.getId());
jsonWriter.name("name");
nameAdapter.write(jsonWriter, object.getName());
jsonWriter.name("avatar");
avatarAdapter.write(jsonWriter, object.getAvatar());
jsonWriter.name("gender");
genderAdapter.write(jsonWriter, object.getGender());
jsonWriter.name("mobile");
mobileAdapter.write(jsonWriter, object.getMobile());
jsonWriter.endObject();
                    }

        @Override
        @SuppressWarnings("unchecked")
        public User read(JsonReader jsonReader) throws IOException {
            // A JSON null at this position yields a null User.
            if (jsonReader.peek() == JsonToken.NULL) {
                jsonReader.nextNull();
                return null;
            }
            jsonReader.beginObject();
            long id = this.defaultId;
String name = this.defaultName;
String avatar = this.defaultAvatar;
int gender = this.defaultGender;
String mobile = this.defaultMobile;
            while (jsonReader.hasNext()) {
                String _name = jsonReader.nextName();
                // A null value is skipped, leaving the field at its default. For name or avatar
                // that default is null, so the final constructor then throws a
                // NullPointerException.
                if (jsonReader.peek() == JsonToken.NULL) {
                    jsonReader.nextNull();
                    continue;
                }
                // Keys must match exactly; unknown keys are skipped so that extra JSON fields do
                // no harm.
                switch (_name) {
                    case "id":
id = idAdapter.read(jsonReader).longValue();;
break;
case "name":
name = nameAdapter.read(jsonReader);;
break;
case "avatar":
avatar = avatarAdapter.read(jsonReader);;
break;
case "gender":
gender = genderAdapter.read(jsonReader).intValue();;
break;
case "mobile":
mobile = mobileAdapter.read(jsonReader);;
break;
default:
                        jsonReader.skipValue();
                        break;
                }
            }
            jsonReader.endObject();
            // For example, {"id":5,"name":"a","avatar":""} gives a User with gender 0 and mobile
            // null, while leaving out "avatar" makes this constructor throw.
            return new AutoValue_User(id
, name
, avatar
, gender
, mobile
);
        }
    }
}
