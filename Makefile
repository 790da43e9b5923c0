JNI := -I$(dir $(realpath $(shell which javac)))../include

all:
	javac -d build $(shell find src -name '*.java')
	c++ -shared -fPIC $(JNI) $(JNI)/linux src/main/jni/*.cpp -o build/libWebP-Android.so -lwebp
	java -ea -cp build -Djava.library.path=build WebPFactoryTest
