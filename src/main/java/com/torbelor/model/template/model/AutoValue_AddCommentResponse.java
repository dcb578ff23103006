/*
 * Concrete AddCommentResponse with a Gson adapter for the JSON keys "rt", "last_id", "message" and
 * "id". The constructor passes all four values to the superclass. write emits the keys in a fixed
 * order through delegate adapters fetched once from Gson. read starts from defaults, overwrites
 * each field that has a known key with a non-null value, skips everything else, and builds the
 * response from the result.
 */
package com.torbelor.model.template.model;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

final class AutoValue_AddCommentResponse extends $AutoValue_AddCommentResponse {

    AutoValue_AddCommentResponse(
            boolean success,
            Long lastId,
            String message,
            long id) {
        super(success, lastId, message, id);
    }

    public static final class GsonTypeAdapter extends TypeAdapter<AddCommentResponse> {
        private final TypeAdapter<Boolean> booleanAdapter;
        /**
         * idAdapter and longAdapter are both fetched for Long.class; one writes "id" and the other
         * writes "last_id".
         */
        private final TypeAdapter<Long> idAdapter;
        private final TypeAdapter<Long> longAdapter;
        private final TypeAdapter<String> stringAdapter;
        /**
         * Defaults for missing or null keys: success false, lastId and message null, id 0. read
         * copies them into locals and never assigns these fields.
         */
        private boolean success = false;
        private Long lastId = null;
        private String message = null;
        private long id = 0L;

        public GsonTypeAdapter(Gson gson) {
            this.booleanAdapter = gson.getAdapter(Boolean.class);
            this.longAdapter = gson.getAdapter(Long.class);
            this.stringAdapter = gson.getAdapter(String.class);
            this.idAdapter = gson.getAdapter(Long.class);
        }

        @Override
        public void write(JsonWriter out, AddCommentResponse object) throws IOException {
            if (object == null) {
                out.nullValue();
                return;
            }
            out.beginObject();
            // The success flag is stored under the short key "rt" instead of its own name.
            out.name("rt");
            booleanAdapter.write(out, object.isSuccess());
            out.name("last_id");
            longAdapter.write(out, object.getLastId());
            out.name("message");
            stringAdapter.write(out, object.getMessage());
            out.name("id");
            // getId() returns a primitive long, which is boxed to Long for the delegate adapter.
            idAdapter.write(out, object.getId());
            out.endObject();
        }

        @Override
        public AddCommentResponse read(JsonReader in) throws IOException {
            if (in.peek() == JsonToken.NULL) {
                in.nextNull();
                return null;
            }
            in.beginObject();
            boolean success = this.success;
            Long lastId = this.lastId;
            String message = this.message;
            long id = this.id;
            while (in.hasNext()) {
                String _name = in.nextName();
                // Null values are consumed and skipped before the switch, so the primitive success
                // and id are never unboxed from null; for example, {"id":null} leaves id at 0.
                if (in.peek() == JsonToken.NULL) {
                    in.nextNull();
                    continue;
                }
                switch (_name) {
                    case "rt": {
                        // Assigning the Boolean result to the primitive unboxes it, which is safe
                        // here because null tokens were already skipped.
                        success = booleanAdapter.read(in);
                        break;
                    }
                    case "last_id": {
                        lastId = longAdapter.read(in);
                        break;
                    }
                    case "message": {
                        message = stringAdapter.read(in);
                        break;
                    }
                    case "id": {
                        id = idAdapter.read(in);
                        break;
                    }
                    default: {
                        // An unknown key's value, of whatever shape, is discarded so reading can
                        // continue with the next name.
                        in.skipValue();
                    }
                }
            }
            in.endObject();
            // The arguments follow the constructor's order: success, lastId, message, id.
            return new AutoValue_AddCommentResponse(success, lastId, message, id);
        }
    }
}
