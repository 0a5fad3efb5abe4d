package camerax;

import messaging.Codec;

/**
 * The camera bridge's registrar, which every api type holds: the codec of its channels, and the instances Dart
 * created, each kept under the identifier Dart gave it.
 */
public interface ProxyApiRegistrar {
    Codec getCodec();

    void addDartCreatedInstance(Object instance, long identifier);
}
