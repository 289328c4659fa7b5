/*
 * Uses reflection to move annotated fields in and out of an Android Bundle and to fill views from
 * a data object. save and onRestore walk the object's class and every superclass, copying each
 * @InjectData field under its simple name, so both calls must see the same field names for values
 * to round-trip. bindViewData reads each @InjectViewData field of one object, calls the named
 * method on a second object and writes the result into that field's view when it is a TextView.
 * Exceptions raised inside the field loops are printed and swallowed rather than passed to the
 * caller.
 */
package com.caldazo.pay.android.inject;

import android.os.Bundle;
import android.os.Parcelable;
import android.text.TextUtils;
import android.util.Log;
import android.widget.TextView;

import java.io.Serializable;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;

/**
 * 
 * @Description: 恢复工具类
 */
public final class Injector {

	final static String TAG = "Injector";

	/**
	 * 
	 * @Title:保存属性数据
	 * @param fields
	 * @param obj
	 * @param bundle
	 */
	private final static void onSave(Field[] fields, Object obj, Bundle bundle) {
		if (fields == null || fields.length == 0)
			return;
		// The try wraps the whole loop, so an exception on one field skips every remaining field
		// of that class.
		try {
			for (Field field : fields) {
				if (field.isAnnotationPresent(InjectData.class)) {
					field.setAccessible(true);
					Object subobj = field.get(obj);
					// Order matters: Parcelable is tested before Serializable so objects that are
					// both go to putParcelable, and the Serializable branch excludes ArrayLists
					// whose first element is Parcelable. Any other ArrayList, including empty ones
					// and lists of strings, is Serializable and is stored by putSerializable. A
					// null value matches no branch, so nothing is written for it.
					if (subobj instanceof String)
						bundle.putString(field.getName(), (String) subobj);
					else if (subobj instanceof Integer)
						bundle.putInt(field.getName(), (Integer) subobj);
					else if (subobj instanceof Parcelable)
						bundle.putParcelable(field.getName(), (Parcelable) subobj);
					else if (subobj instanceof Float)
						bundle.putFloat(field.getName(), (Float) subobj);
					else if (subobj instanceof Double)
						bundle.putDouble(field.getName(), (Double) subobj);
					else if (subobj instanceof String[])
						bundle.putStringArray(field.getName(), (String[]) subobj);
					else if (subobj instanceof Boolean)
						bundle.putBoolean(field.getName(), (Boolean) subobj);
					else if (subobj instanceof Serializable && !isParcelableList(subobj))
						bundle.putSerializable(field.getName(), (Serializable) subobj);
					else if (subobj instanceof ArrayList<?>) {
						// Reached only for a non-empty ArrayList whose first element is
						// Parcelable; only that first element is inspected to pick the typed put.
						ArrayList<?> array = (ArrayList<?>) subobj;
						if (!array.isEmpty()) {
							Object obj2 = array.get(0);
							if (obj2 instanceof String)
								bundle.putStringArrayList(field.getName(), (ArrayList<String>) subobj);
							else if (obj2 instanceof Parcelable)
								bundle.putParcelableArrayList(field.getName(), (ArrayList<? extends Parcelable>) subobj);
						}
					}
					// Resets the accessible flag; this is skipped when get throws, since control
					// leaves for the catch.
					field.setAccessible(false);
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * An ArrayList whose first element is Parcelable: it goes to the typed list branch.
	 */
	private static boolean isParcelableList(Object value) {
		return value instanceof ArrayList<?> && !((ArrayList<?>) value).isEmpty() && ((ArrayList<?>) value).get(0) instanceof Parcelable;
	}

	/**
	 * 
	 * @param obj
	 * @param bundle
	 */
	public final static void save(Object obj, Bundle bundle) {
		// getDeclaredFields returns only the class's own fields, so the loop below climbs
		// superclasses up to Object. Keys are simple field names: if a subclass and a superclass
		// both declare "name", the superclass is written last and its value wins.
		Field[] fields = obj.getClass().getDeclaredFields();
		onSave(fields, obj, bundle);
		Class<?> cls = obj.getClass().getSuperclass();
		while (cls != null) {
			onSave(cls.getDeclaredFields(), obj, bundle);
			cls = cls.getSuperclass();
		}
	}

	/**
	 * 
	 * @Title:恢复数据
	 * @param fields
	 * @param objct
	 * @param bundle
	 */
	private final static void onRestore(Field[] fields, Object objct, Bundle bundle) {
		if (fields == null || fields.length == 0)
			return;
		try {
			for (Field field : fields) {
				if (field.isAnnotationPresent(InjectData.class)) {
					// A key absent from the bundle gives null, which clears a reference field; for
					// a primitive field Field.set rejects null with an exception that ends this
					// class's loop. Boxed values such as Integer unbox into int fields.
					Object value = bundle.get(field.getName());
					field.setAccessible(true);
					field.set(objct, value);
					field.setAccessible(false);
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * 
	 * @param objct
	 * @param bundle
	 */
	public final static void onRestore(Object objct, Bundle bundle) {
		// Same walk as save, subclass first then superclasses, so same-named fields at every level
		// receive the one value stored under that name.
		Field[] fields = objct.getClass().getDeclaredFields();
		onRestore(fields, objct, bundle);
		Class<?> cls = objct.getClass().getSuperclass();
		while (cls != null) {
			onRestore(cls.getDeclaredFields(), objct, bundle);
			cls = cls.getSuperclass();
		}
	}

	/**
	 * @Description:设置控件的数据
	 * @param objResource
	 * @param viewResource
	 */
	public static void bindViewData(Object objResource, Object viewResource) {
		// Start time for the elapsed-milliseconds log at the end, which is written even when
		// binding fails.
		long start = System.currentTimeMillis();
		try {
			// 为view赋值
			Field[] viewFields = objResource.getClass().getDeclaredFields();
			// Only objResource's own declared fields are scanned, unlike save and onRestore, so
			// annotated fields declared in a superclass are not bound.
			for (Field field : viewFields) {
				if (field.isAnnotationPresent(InjectViewData.class)) {
					InjectViewData annotation = field.getAnnotation(InjectViewData.class);
					String value = annotation.value();
					if (TextUtils.isEmpty(value))
						continue;
					field.setAccessible(true);
					Object targetView = field.get(objResource);
					// E.g. @InjectViewData("getAmountFormat") on a TextView field with a GrapOrder
					// as viewResource calls getAmountFormat() and sets text such as "12.50".
					Object targetValue = getMethodValue(viewResource, value, annotation.getDataArgs(), annotation.classArray());
					setMethodVlaue(targetView, targetValue);
					field.setAccessible(false);
				}
			}
		} catch (Exception e) {
			// A failure on one field, such as a method that cannot be found, ends binding for all
			// later fields.
			e.printStackTrace();
		}
		Log.e("bindViewData", "Time:" + (System.currentTimeMillis() - start));
	}

	/**
	 * 
	 * @Description: 设置控件的值
	 * @param self
	 * @param targetValue
	 * @throws NoSuchMethodException
	 * @throws InvocationTargetException
	 * @throws IllegalAccessException
	 */
	private final static void setMethodVlaue(Object self, Object targetValue) throws NoSuchMethodException, InvocationTargetException, IllegalAccessException {
		// Only TextView targets are filled; the value is cast to String, so the named method must
		// return a String or null, and any other type throws ClassCastException.
		if (self instanceof TextView) {
			((TextView) self).setText((String) targetValue);
		}
	}

	/**
	 * 
	 * @Description: 调用方法获取值
	 * @param self
	 * @param targetValue
	 * @param dataArgs
	 * @param classes
	 * @throws NoSuchMethodException
	 * @throws InvocationTargetException
	 * @throws IllegalAccessException
	 */
	private final static Object getMethodValue(Object self, String targetValue, Object[] dataArgs, Class<?>... classes) throws NoSuchMethodException,
			InvocationTargetException, IllegalAccessException {
		// getMethod finds public methods, inherited ones included, whose parameter types equal
		// classes exactly, and throws NoSuchMethodException if none match; with the default empty
		// arrays it finds a no-argument method.
		Method targetMethod = self.getClass().getMethod(targetValue, classes);
		if (targetMethod == null) {
			return null;
		}
		// dataArgs become the call's arguments; from the annotation they are always strings, so
		// each matching parameter type must accept a String.
		return targetMethod.invoke(self, dataArgs);
	}

}
