/*
 * Holds a fixed list of animal faces for morphing, each pairing a drawable, a landmark raw
 * resource and a display name, and hands out one at random. A single shared instance is created
 * lazily on the first request and reused afterwards.
 */
package com.torbelor.psmaster.facemorph;

import com.torbelor.model.ps.facemorph.FaceMorphAnimal;
import com.torbelor.psmaster.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Random;

public class FaceMorphAnimalCollection {
    private static FaceMorphAnimalCollection instance;
    private final List<FaceMorphAnimal> animals;
    private final Random random;

    /**
     * Synchronized so that concurrent first calls cannot create two instances.
     */
    public static synchronized FaceMorphAnimalCollection getInstance() {
        if (instance == null) {
            instance = new FaceMorphAnimalCollection();
        }

        return instance;
    }

    private FaceMorphAnimalCollection() {
        animals = new ArrayList<>();
        //noinspection ResourceType
        Collections.addAll(animals,
                FaceMorphAnimal.create(R.drawable.animal0, R.raw.landmark0, "傻狗"),
                FaceMorphAnimal.create(R.drawable.animal1, R.raw.landmark1, "母猩猩"),
                FaceMorphAnimal.create(R.drawable.animal2, R.raw.landmark2, "种猪"),
                FaceMorphAnimal.create(R.drawable.animal3, R.raw.landmark3, "脑残驴"),
                FaceMorphAnimal.create(R.drawable.animal4, R.raw.landmark4, "草泥马"),
                FaceMorphAnimal.create(R.drawable.animal5, R.raw.landmark5, "蠢猪"),
                FaceMorphAnimal.create(R.drawable.animal6, R.raw.landmark6, "猩猩"),
                FaceMorphAnimal.create(R.drawable.animal7, R.raw.landmark7, "长鼻猴"),
                FaceMorphAnimal.create(R.drawable.animal8, R.raw.landmark8, "水滴鱼")
        );

        // One Random per instance, reused across calls rather than reseeded.
        random = new Random();
    }

    public FaceMorphAnimal getRandomAnimal() {
        // With the nine entries, nextInt(9) returns 0 through 8 with equal chance, and the same
        // animal can come back on consecutive calls.
        int i = random.nextInt(animals.size());

        return animals.get(i);
    }
}
