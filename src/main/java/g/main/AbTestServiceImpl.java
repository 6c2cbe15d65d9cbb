package g.main;

import com.bytedance.ttgame.module.abtest.api.IABTestService;

import java.util.HashMap;
import java.util.Map;

/**
 * Keeps each registered experiment. The experiment server that would assign another value can't be had,
 * so an experiment's value is its default value.
 */
public class AbTestServiceImpl implements IABTestService {
    private final Map<String, String> values = new HashMap<>();

    @Override
    public synchronized void registerExperiment(String key, String desc, String owner, String defaultValue) {
        values.put(key, defaultValue);
    }

    @Override
    public synchronized String getExperimentValue(String key) {
        return values.get(key);
    }
}
