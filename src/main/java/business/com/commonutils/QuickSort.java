/*
 * Sorts an int array in place with a recursive quicksort that takes the first element of each
 * range as pivot.
 */
package business.com.commonutils;

/**
 * 快速排序
 */
public class QuickSort {

    /**
     * 原地升序排序
     */
    public static void quickSort(int[] array) {
        if (array != null) {
            quickSort(array, 0, array.length - 1);
        }
    }

    private static void quickSort(int[] array, int low, int high) {
        if (low >= high) {
            return;
        }
        int pivot = array[low];
        int i = low;
        int j = high;
        // Hole filling: [3,1,2] with pivot 3 moves 2 into slot 0, i then runs up to j at 2 and the
        // pivot lands there, giving [2,1,3] before [2,1] is sorted.
        while (i < j) {
            while (i < j && array[j] >= pivot) {
                j--;
            }
            array[i] = array[j];
            while (i < j && array[i] <= pivot) {
                i++;
            }
            array[j] = array[i];
        }
        array[i] = pivot;
        quickSort(array, low, i - 1);
        quickSort(array, i + 1, high);
    }
}
