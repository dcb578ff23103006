/*
 * Concrete AutoValue_JalvitiaResponse and its Gson adapter. read decodes a JSON object keyed rt,
 * last_id and message into a new instance. write emits the same three keys, so a written object
 * reads back with equal values. When a key is missing or explicitly null, the field keeps the
 * adapter's default.
 */
package com.torbelor.model.network;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

final class AutoValue_JalvitiaResponse extends $AutoValue_JalvitiaResponse {

    AutoValue_JalvitiaResponse(
            boolean success,
            Long lastId,
            String message) {
        super(success, lastId, message);
    }

    /**
     * Delegates each field to the Boolean, Long and String adapters fetched once from the Gson
     * instance given at construction.
     */
    public static final class GsonTypeAdapter extends TypeAdapter<JalvitiaResponse> {
        private final TypeAdapter<Boolean> booleanAdapter;
        private final TypeAdapter<Long> longAdapter;
        private final TypeAdapter<String> stringAdapter;

        /**
         * Defaults for absent keys: success false, lastId null and message null. Nothing reassigns
         * them, so one adapter instance can be reused across reads.
         */
        private boolean success =
                false;
        private Long lastId =
                null;
        private String message =
                null;

        public GsonTypeAdapter(Gson gson) {
            this.booleanAdapter = gson.getAdapter(Boolean.class);
            this.longAdapter = gson.getAdapter(Long.class);
            this.stringAdapter = gson.getAdapter(String.class);
        }

        @Override public void write(JsonWriter writer, JalvitiaResponse object) throws IOException {
            // A null object is written as JSON null, which read turns back into null.
            if (object == null) {
                writer.nullValue();
                return;
            }
            writer.beginObject();
            // success is stored under the key rt, not under its property name.
            writer.name("rt");
            booleanAdapter.write(writer, object.isSuccess());
            writer.name("last_id");
            longAdapter.write(writer, object.getLastId());
            writer.name("message");
            stringAdapter.write(writer, object.getMessage());
            writer.endObject();
        }

        @Override
        public JalvitiaResponse read(JsonReader reader) throws IOException {
            // A top-level JSON null yields null instead of an instance.
            if (reader.peek() == JsonToken.NULL) {
                reader.nextNull();
                return null;
            }
            reader.beginObject();
            // Copies the defaults into locals so that parsing never changes the adapter's own
            // fields.
            boolean success = this.success;
            Long lastId = this.lastId;
            String message = this.message;
            while (reader.hasNext()) {
                String _name = reader.nextName();
                // An explicit null is consumed and skipped, leaving the default. For example,
                // "rt": null leaves success false, and that also keeps the Boolean read below from
                // being unboxed from null.
                if (reader.peek() == JsonToken.NULL) {
                    reader.nextNull();
                    continue;
                }
                switch (_name) {
                    case "rt": {
                        success = booleanAdapter.read(reader);
                        break;
                    }
                    case "last_id": {
                        lastId = longAdapter.read(reader);
                        break;
                    }
                    case "message": {
                        message = stringAdapter.read(reader);
                        break;
                    }
                    // Unknown keys are skipped. For example, {"rt":true,"message":"ok","extra":1}
                    // decodes to success true, lastId null and message "ok".
                    default: {
                        reader.skipValue();
                    }
                }
            }
            reader.endObject();
            return new AutoValue_JalvitiaResponse(
                    success,
                    lastId,
                    message);
        }

    }

}
